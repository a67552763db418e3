package com.belbelio.webapis.tooldata;

/**
 * Used in tandem with the CaptureManager class, this runnable class checks the number of captures
 * logged within a Capture against a threshold, before sending said Capture.
 *
 */
public class SizeTimer implements Runnable
  {
    private Capture capture;
    private int threshold;

    /**
     * @param capture The Capture object which should be sent when logged entries exceed a
     * threshold.
     * @param threshold The number of logged objects that must be exceeded before sending to the API Server.
     */
    public SizeTimer(Capture capture, int threshold)
      {
        this.capture = capture;
        this.threshold = threshold;
      }

    @Override
    public void run()
      {
        // The comparison is strict: with threshold 50, a send happens only once there are 51 or
        // more events.
        if (capture.size() > threshold)
          {
            capture.sendToAPI();
          }
      }
  }
