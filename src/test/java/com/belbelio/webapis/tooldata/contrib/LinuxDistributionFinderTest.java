/*
 * Tests how LinuxDistributionFinder reads os-release and lsb-release style files written to a temp
 * folder, and lsb_release output given as a StringReader, into a Result of name, version and
 * description or into a map of keys.
 */
package com.belbelio.webapis.tooldata.contrib;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LinuxDistributionFinderTest {

    @TempDir
    Path temp;

    /**
     * Returns the path as a string, the form the finder methods take.
     */
    private String write(String name, String text) throws Exception {
        return Files.writeString(temp.resolve(name), text).toString();
    }

    @Test
    void osReleaseGivesNameVersionIdAndPrettyName() throws Exception {
        // Comment lines are skipped and both kinds of quotes are stripped; the version comes from
        // VERSION_ID rather than VERSION, and the description from PRETTY_NAME.
        LinuxDistributionFinder.Result result = LinuxDistributionFinder.getOSRelease(write("os-release",
            "# comment\nPRETTY_NAME=\"Debian GNU/Linux 12 (bookworm)\"\nNAME='Debian GNU/Linux'\n"
            + "VERSION_ID=\"12\"\nVERSION=\"12 (bookworm)\"\nID=debian\n"));

        assertEquals("Debian GNU/Linux", result.name);
        assertEquals("12", result.version);
        assertEquals("Debian GNU/Linux 12 (bookworm)", result.description);
    }

    @Test
    void osReleaseWithoutPrettyNameOrNameBuildsThemAndDropsNA() throws Exception {
        // An n/a VERSION is dropped in favour of BUILD_ID, and the description is built as "name
        // [version]", here "Arch [rolling]". ID alone gives the name; a file with no usable value,
        // or a missing file, gives null.
        LinuxDistributionFinder.Result result = LinuxDistributionFinder.getOSRelease(write("os-release",
            "NAME=Arch\nVERSION=n/a\nBUILD_ID=rolling\n"));
        LinuxDistributionFinder.Result onlyId = LinuxDistributionFinder.getOSRelease(write("id-only", "ID=alpine\n"));

        assertEquals("Arch", result.name);
        assertEquals("rolling", result.version);
        assertEquals("Arch [rolling]", result.description);
        assertEquals("alpine", onlyId.name);
        assertNull(LinuxDistributionFinder.getOSRelease(write("empty", "# nothing\n\nNAME=\n")));
        assertNull(LinuxDistributionFinder.getOSRelease(temp.resolve("absent").toString()));
    }

    @Test
    void lsbReleaseFileIsParsedIntoUpperCaseKeys() throws Exception {
        // Keys are upper-cased (distrib_release becomes DISTRIB_RELEASE) and quotes are stripped;
        // a line is split at its first '=' only, so the value a=b survives.
        Map<String, String> props = LinuxDistributionFinder.parseKeyValuePairFile(write("lsb-release",
            "DISTRIB_ID=Ubuntu\ndistrib_release=22.04\nDISTRIB_DESCRIPTION=\"Ubuntu 22.04 LTS\"\nDISTRIB_CODENAME=a=b\n"));

        assertEquals("Ubuntu", props.get("DISTRIB_ID"));
        assertEquals("22.04", props.get("DISTRIB_RELEASE"));
        assertEquals("Ubuntu 22.04 LTS", props.get("DISTRIB_DESCRIPTION"));
        assertEquals("a=b", props.get("DISTRIB_CODENAME"));
    }

    @Test
    void lsbReleaseOutputFallsBackToTheCodenameWhenTheReleaseIsNA() {
        // The first line is not a key-value pair and is ignored; because Release is n/a, the
        // codename trixie becomes the version.
        LinuxDistributionFinder.Result result = LinuxDistributionFinder.parseLSBExecStream(new StringReader(
            "No LSB modules are available.\nDistributor ID:\tDebian\nDescription:\tDebian GNU/Linux trixie\n"
            + "Release:\tn/a\nCodename:\ttrixie\n"));

        assertEquals("Debian", result.name);
        assertEquals("trixie", result.version);
        assertEquals("Debian GNU/Linux trixie", result.description);
    }
}
