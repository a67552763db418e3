/*
 * Records the operating system's name, version, type, architecture and bitness from Environment as
 * field initialisers. The constructor then adds the Linux distribution's name, version and
 * description when Environment reports Linux and LinuxDistributionFinder returns a result. clear()
 * resets every field, with bitness going to 0.
 */
package com.belbelio.webapis.tooldata.containers;

import com.belbelio.webapis.tooldata.common.Clearable;
import com.belbelio.webapis.tooldata.contrib.LinuxDistributionFinder;
import com.belbelio.webapis.utils.Environment;

/**
 * The operating system, read when the container is made. The distribution is known on Linux only.
 */
public class OSContainer implements Clearable {

    private String name = Environment.OS_NAME;
    private String version = Environment.OS_VERSION;
    private String type = Environment.getOSType();
    private String architecture = Environment.getOSArchitecture();
    /**
     * Field initialisers run in declaration order, so architecture is already set when bitness is
     * derived from it; placed above it, this line would be an illegal forward reference.
     */
    private int bitness = Environment.getArchitectureBitness(architecture);

    private String distributionName;
    private String distributionVersion;
    private String distributionDescription;

    public OSContainer() {
        // On other systems, or when the finder returns null, the three distribution fields stay
        // null.
        LinuxDistributionFinder.Result distribution = Environment.isOSLinux() ? LinuxDistributionFinder.get() : null;
        if (distribution != null) {
            distributionName = distribution.name;
            distributionVersion = distribution.version;
            distributionDescription = distribution.description;
        }
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }

    public String getArchitecture() {
        return architecture;
    }

    public int getBitness() {
        return bitness;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getDistributionVersion() {
        return distributionVersion;
    }

    public String getDistributionDescription() {
        return distributionDescription;
    }

    @Override
    public void clear() {
        name = null;
        version = null;
        type = null;
        architecture = null;
        bitness = 0;
        distributionName = null;
        distributionVersion = null;
        distributionDescription = null;
    }

}
