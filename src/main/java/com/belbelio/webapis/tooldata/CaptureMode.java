package com.belbelio.webapis.tooldata;

/**
 * This class stores the currently selected mode in which captures should be conducted, namely:
 *
 * Live - Data is sent to and from the Live API Server.
 *
 * QA - Data is sent to and from the QA API Server.
 *
 * Test - Data is sent to and from the Local API Server.
 */
public enum CaptureMode
  {
    /**
     * Data is sent to and from the Live API Server.
     */
    LIVE,
    /**
     * Data is sent to and from the QA API Server.
     */
    QA,
    /**
     * Data is sent to and from the Local API Server.
     *
     * http://127.0.0.1:9090/.
     */
    TEST
  }
