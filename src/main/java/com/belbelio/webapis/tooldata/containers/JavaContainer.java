/*
 * Copies the JRE version, JVM version and JVM architecture from Environment into fields as each
 * instance is created and serves them through getters. clear() sets all three to null, and they
 * stay null for the life of that container.
 */
package com.belbelio.webapis.tooldata.containers;

import com.belbelio.webapis.tooldata.common.Clearable;
import com.belbelio.webapis.utils.Environment;

/**
 * The JRE and JVM versions and the JVM architecture, read when the container is made.
 */
public class JavaContainer implements Clearable {

    private String jreVersion = Environment.JRE_VERSION;
    private String jvmVersion = Environment.JVM_VERSION;
    private String jvmArchitecture = Environment.JVM_ARCHITECTURE;

    public String getJREVersion() {
        return jreVersion;
    }

    public String getJVMVersion() {
        return jvmVersion;
    }

    public String getJVMArchitecture() {
        return jvmArchitecture;
    }

    @Override
    public void clear() {
        jreVersion = null;
        jvmVersion = null;
        jvmArchitecture = null;
    }

}
