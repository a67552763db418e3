/*
 * Groups locale, OS, Java and product containers, each created together with this object and
 * returned by its own accessor. clear() clears the locale, OS and Java containers and leaves the
 * product container as it is.
 */
package com.belbelio.webapis.tooldata.containers;

import com.belbelio.webapis.tooldata.common.Clearable;

public class CommonContainer implements Clearable {
    
    private LocaleContainer locale = new LocaleContainer();
    public LocaleContainer locale() {
        return locale;
    }

    private OSContainer os = new OSContainer();
    public OSContainer os() {
        return os;
    }    

    private JavaContainer java = new JavaContainer();
    public JavaContainer java() {
        return java;
    }
    
    private ProductContainer product = new ProductContainer();
    public ProductContainer product() {
        return product;
    }
    
    @Override
    public void clear() {
        locale.clear();
        os.clear();
        java.clear();
    }
    
}
