package com.belbelio.webapis.tooldata.containers;

/**
 * The product that the Capture records; Capture names it after its key.
 */
public class ProductContainer {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * Has no clear(); the tests show the name surviving common().clear().
     */
    public void setName(String name) {
        this.name = name;
    }

}
