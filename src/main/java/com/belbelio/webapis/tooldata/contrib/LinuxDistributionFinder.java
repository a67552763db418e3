package com.belbelio.webapis.tooldata.contrib;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * A utility for extracting useful information about a Linux distro.
 */
public class LinuxDistributionFinder {

    /**
     * Result of the linux OS query.
     */
    public static class Result{

        /**
         * The extended OS distro name (long form).
         */
        public final String description;

        /**
         * A short distro name.
         */
        public final String name;

        /**
         * The detected distro version.
         */
        public final String version;

        /**
         * Create a new result.
         * @param name          A short distro name.
         * @param version       The detected distro version.
         * @param description   The extended OS distro name (long form).
         */
        protected Result(String name,String version,String description){
            // Any of the three fields may be null, but processResult never builds a Result where
            // all three are null.
            this.name = name;
            this.version = version;
            this.description = description;
        }
    }

    /**
     * Helper class to allow us to place a timeout on an exec() call.
     */
    private static class ExecWithTimeout{

        /**
         * The exit code of the process.
         * Held as an object to represent that our thread didn't respond on time.
         */
        private volatile Integer exitCode;

        /**
         * The process the caller is querying.
         */
        private final Process process;

        /**
         * Create a new exec timeout monitor.
         * @param p The process to monitor.
         */
        ExecWithTimeout(Process p){
            this.process = p;
            // A null exit code is the signal that the process did not finish within the wait.
            this.exitCode = null;
        }

        /**
         * @return The process exit code, or null if the exit code didn't return while we waited.
         */
        public Integer getExitCode(){
            return this.exitCode;
        }

        /**
         * Update the process exit code.
         * @param exitCode  The process exit code, or null if it didn't return while we waited.
         */
        protected void setExitCode(Integer exitCode){
            this.exitCode = exitCode;
        }

        /**
         * @return The process to monitor.
         */
        protected Process getProcess(){
            return this.process;
        }

        /**
         * Wait for the process to return a result.
         */
        public void waitForResult(long millis){
            // waitFor runs on a separate thread so the caller can stop waiting by join's timeout
            // rather than block until the process ends.
            Thread handler = new Thread("ExecWithTimeout"){
                @Override
                public void run() {
                    try {
                        // exitCode is volatile so the value written here is seen by the caller
                        // thread after join returns.
                        ExecWithTimeout.this.setExitCode(getProcess().waitFor());
                    }catch(InterruptedException e){
                        // Do nothing
                    }
                }
            };
            handler.start();
            try {
                handler.join(millis);
            } catch(InterruptedException e){
                // Do nothing
            }
            // If the exit code is still null, destroy the process.
            if (this.exitCode == null){
                // If the exit code is still null after the wait, the process is destroyed; the
                // waiting thread then wakes from waitFor and records the exit code.
                this.process.destroy();
            }
        }
    }

    private static final String[] OS_RELEASE_PATHS = {
            "/etc/os-release",
            "/usr/lib64/os-release",
            "/usr/lib/os-release",
    };

    /**
     * Query the Linux OS distro.
     * @return An OS result, or null if it couldn't be found.
     */
    public static Result get(){
        // lsb_release data wins when it is present; the os-release files are consulted only when
        // it yields nothing.
        Result ret = getLSBRelease();
        if (ret == null){
            ret = getOSRelease();
        }
        return ret;
    }

    /**
     * Query the Linux LSB platform.
     * @return An LSB result, or null if it couldn't be found.
     */
    private static Result getLSBRelease(){
        // Try exec first
        Result ret = getLSBReleaseFromExec();
        if (ret == null) {
            // Fallback to files
            ret = getLSBReleaseFromFile();
        }
        return ret;
    }

    /**
     * Query the Linux LSB platform by exec'ing lsb_release.
     * @return An LSB result, or null if it couldn't be found.
     */
    private static Result getLSBReleaseFromExec() {
        InputStream is = null;
        InputStreamReader r = null;
        try {
            Process p = Runtime.getRuntime().exec(new String[]{"lsb_release", "-a"});

            ExecWithTimeout handler = new ExecWithTimeout(p);
            // Ensure the call times out if it doesn't return
            handler.waitForResult(1000);
            // The null check must come first, because exitValue on a process that has not ended
            // throws IllegalThreadStateException.
            if (handler.getExitCode() == null || p.exitValue() != 0) {
                return null;
            }

            is = p.getInputStream();
            r = new InputStreamReader(is);

            // lsb_release prints lines like "Release:  22.04", so the parser splits each line at
            // the first colon.
            return parseLSBExecStream(r);
        } catch(IOException e) {
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (r != null) {
                    r.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Query the Linux LSB platform by parsing the lsb-release file.
     * @return An LSB result, or null if it couldn't be found.
     */
    private static Result getLSBReleaseFromFile(){

        final Map<String, String> props = parseKeyValuePairFile("/etc/lsb-release");
        if (props != null) {
            final String id = props.get("DISTRIB_ID");           // NAME
            final String version = props.get("DISTRIB_RELEASE"); // VERSION_ID
            final String description = props.get("DISTRIB_DESCRIPTION"); // PRETTY_NAME
            final String codeName = props.get("DISTRIB_CODENAME"); // BUILD_ID
            // lsb-release has no VERSION field, so name is passed as null and DISTRIB_CODENAME
            // goes into the buildId slot; it is used as the version only when DISTRIB_RELEASE is
            // missing.
            return processResult(id, description, null, version, codeName, null);
        }

        return null;
    }

    /**
     * Query the Linux os-release platform by trying all os-release files.
     * @return A platform result, or null if it couldn't be found.
     */
    private static Result getOSRelease(){
        // Paths are tried in order, and the first file that yields a Result is used.
        for(String path: OS_RELEASE_PATHS) {
            final Result result = getOSRelease(path);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Nuke the file values that read N/A.
     * @param v The value to eliminate bad/unknown values.
     * @return v, or null if the value is N/A.
     */
    private static String killNA(String v){
        // The match ignores case, so "N/A" and "n/a" both become null.
        return (v == null) || (v.equalsIgnoreCase("n/a")) ? null : v;
    }

    /**
     * Process the os-release results to compute the high level outputs (pretty name, etc).
     * @param id            file: NAME (nullable)
     * @param prettyName    file: PRETTY_NAME (nullable)
     * @param name          file: VERSION (nullable)
     * @param version       file: VERSION_ID (nullable)
     * @param buildId       file: BUILD_ID (nullable)
     * @param codeName      file: ID (nullable)
     * @return The result, or null if the fields are invalid.
     */
    private static Result processResult(String id,String prettyName,String name,String version,String buildId,String codeName){

        id = killNA(id);
        prettyName = killNA(prettyName);
        name = killNA(name);
        version = killNA(version);
        buildId = killNA(buildId);
        codeName = killNA(codeName);

        // Generate our pretty form?
        if ((prettyName == null) && (id != null)){
            if (name != null){
                prettyName = id + " [" + name + "]";
            }else if (version != null){
                prettyName = id + " [" + version + "]";
            } else if (buildId != null){
                prettyName = id + " [" + buildId + "]";
            }
        }

        // Generate our final fields
        id = (id != null) ? id : codeName;
        // The version falls back first to name and then to buildId, in that order.
        version = (version != null) ? version : ((name != null) ? name : buildId);

        // Validate the results
        if ((id == null) && (version == null) && (prettyName == null)) {
            return null;
        }

        // Pack up and send off
        return new Result(id,version,prettyName);
    }

    /**
     * Query the Linux os-release platform by parsing os-release file.
     * @param fn    The file to parse.
     * @return A platform result, or null if it couldn't be found.
     */
    static Result getOSRelease(String fn){

        // Keys come back upper-cased from the parser, so these lookups match whatever case the
        // file uses.
        final Map<String, String> props = parseKeyValuePairFile(fn);
        if (props != null) {
            String prettyName = props.get("PRETTY_NAME");
            String id = props.get("NAME");
            String name = props.get("VERSION");
            String version = props.get("VERSION_ID");
            String buildId = props.get("BUILD_ID");
            String codeName = props.get("ID");
            return processResult(id,prettyName,name,version,buildId,codeName);
        }

        return null;
    }

    /**
     * Parse a config file composed of key value pairs (key=value).
     * @param fn    The file to parse.
     * @return The parsed mapping, or null if it couldn't be parsed.
     */
    public static Map<String, String> parseKeyValuePairFile(String fn){
        FileReader r = null;
        try {
            r = new FileReader(fn);
            return parseKeyValuePairFromReader(r,'=');
        } catch(IOException e) {
            return null;
        } finally {
            try {
                if (r != null) {
                    r.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Parse a config stream composed of key value pairs.
     * @param r The reader with the content to parse.
     * @param delim The char used to delimit the key from the value (for example '=' or ':').
     * @return The parsed mapping, or null if it couldn't be parsed.
     */
    public static Map<String, String> parseKeyValuePairFromReader(Reader r,char delim){

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(r);
            Map<String, String> m = new HashMap<>();
            String line = null;
            do {
                line = reader.readLine();
                if (line != null) {
                    line = line.trim();
                    // Lines starting with '#' and blank lines are skipped, and lines with no
                    // delimiter are ignored.
                    if (!line.startsWith("#") && !line.isEmpty()) {
                        // Only the first delimiter splits the line, so later delimiters stay in
                        // the value; "A=b=c" gives key "A" and value "b=c".
                        int eqIdx = line.indexOf(delim);
                        if (eqIdx >= 0) {
                            String key = line.substring(0, eqIdx).trim();
                            String value = line.substring(eqIdx + 1).trim();

                            // One pair of matching outer quotes is removed. A value that is a
                            // single quote character also matches both tests and becomes empty, so
                            // it is dropped below.
                            if (value.startsWith("\"") && value.endsWith("\"")) {
                                value = value.substring(1, Math.max(1, value.length() - 1));
                            } else if (value.startsWith("'") && value.endsWith("'")) {
                                value = value.substring(1, Math.max(1, value.length() - 1));
                            }

                            // Keys with empty values are left out, so a later line with the same
                            // key and a non-empty value replaces an earlier one, but an empty one
                            // does not.
                            if (!value.isEmpty()) {
                                m.put(key.toUpperCase(), value);
                            }
                        }
                    }
                }
            } while (line != null);

            // An input with no usable pairs gives null rather than an empty map, so callers only
            // need to check for null.
            if (m.size() > 0) {
                return m;
            }
            return null;
        } catch (IOException e){
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Parse the output of the 'lsb_release -a' exec().
     * @param r The reader.
     * @return A result representing the parsed stream, or null if it couldn't be parsed.
     */
    public static Result parseLSBExecStream(Reader r){
        final Map<String, String> props = parseKeyValuePairFromReader(r,':');
        if (props != null) {
            // Keys are upper-cased by the parser, so "Distributor ID" is looked up as "DISTRIBUTOR
            // ID"; the space inside the key is kept.
            final String id = props.get("DISTRIBUTOR ID");
            final String version = props.get("RELEASE");
            final String description = props.get("DESCRIPTION");
            final String codeName = props.get("CODENAME");
            return processResult(id,description,null,version,codeName,null);
        }
        return null;
    }
}
