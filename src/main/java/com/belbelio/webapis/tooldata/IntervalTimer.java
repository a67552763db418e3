package com.belbelio.webapis.tooldata;

/**
 * Used in tandem with the CaptureManager class, this runnable class simply sends the stored Capture
 * Data to the API Server at regular time intervals.
 *
 */
public class IntervalTimer implements Runnable
  {
    /**
     * This runnable has no threshold; each run sends, even when the Capture holds no data.
     */
    private Capture capture;

    /**
     * @param capture The Capture object which should be sent on interval by the timer.
     */
    public IntervalTimer(Capture capture)
      {
        this.capture = capture;
      }

    @Override
    public void run()
      {
        capture.sendToAPI();
      }
  }
