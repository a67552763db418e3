/*
 * Holds the server addresses, API paths and file names that Capture and Token use, and picks their
 * default save directory by operating system. Capture selects the live, QA or test names according
 * to its CaptureMode.
 */
package com.belbelio.webapis.tooldata;

import com.belbelio.webapis.utils.Environment;
import com.belbelio.webapis.utils.Files;

import java.io.File;

/**
 * Stores relevant information used by ToolData for functions such as saving data to file.
 */
public final class Settings
  {
    public static final String SERVER_LIVE = "http://live-api.example";
    public static final String SERVER_QA = "http://qa-api.example";
    public static final String SERVER_LOCAL = "http://127.0.0.1:9090";
    public static final String SERVER_UNKNOWN = "http://unknownapi";

    public static final String API_V1 = "v1";

    public static final String DEFAULT_SAVE_FOLDER_WINDOWS = "ARM\\";
    public static final String DEFAULT_SAVE_FOLDER_UNIX = ".ARM/";

    /**
     * The %s placeholder is passed unfilled to the API handler together with the API version.
     */
    public static final String CAPTURE_API_PATH = "api/tooldata/%s/capture/";
    /**
     * Capture prefixes these with its key and a slash, so each Capture gets its own subfolder.
     */
    public static final String CAPTURE_LIVE_FILENAME = ".td.dat";
    public static final String CAPTURE_QA_FILENAME = ".qatd.dat";
    public static final String CAPTURE_TEST_FILENAME = ".testtd.dat";

    public static final String TOKEN_API_PATH = "api/tooldata/%s/token/";
    public static final String TOKEN_LIVE_FILENAME = ".ut.dat";
    public static final String TOKEN_QA_FILENAME = ".qaut.dat";
    public static final String TOKEN_TEST_FILENAME = ".testut.dat";

    /**
     * Prevent instantiation.
     */
    private Settings()
      {

      }

    /**
     * Used by the Capture constructor that takes no directory; non-Windows systems get a
     * dot-prefixed folder under the home directory.
     */
    public static File getDefaultDirectory()
      {
        if (Environment.isOSWindows())
          {
            return new File(Files.getWindowsAppDirectory(), DEFAULT_SAVE_FOLDER_WINDOWS);
          }

        return new File(Files.getHomeDirectory(), DEFAULT_SAVE_FOLDER_UNIX);
      }
  }
