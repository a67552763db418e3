package com.belbelio.webapis.tooldata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * This class can record multiple Captures, sending that data to the API Server both on interval, and
 * on size.
 *
 */
public class CaptureManager
  {
    /**
     * Default time interval, in seconds to send data.
     */
    public static final int DEFAULT_INTERVAL_TIMER = 86400;
    /**
     * Default time interval, in seconds, between checks for data to be sent on size.
     */
    public static final int DEFAULT_SIZE_TIMER = 3600;
    /**
     * Default size threshold, in number of Events to send on size.
     */
    public static final int DEFAULT_SIZE_THRESHOLD = 50;

    /**
     * Collection of all Captures.
     */
    private static final Map<String, Capture> captures;
    /**
     * Collection of Captures linked to interval timers.
     */
    private static final List<Capture> intervalCaptures;
    /**
     * Collection of Captures linked to size timers.
     */
    private static final List<Capture> sizeCaptures;
    /**
     * Collection of all active interval timers.
     */
    private static final List<ScheduledExecutorService> intervalTimers;
    /**
     * Collection of all active size timers.
     */
    private static final List<ScheduledExecutorService> sizeTimers;

    static
      {
        captures = new ConcurrentHashMap<>();
        intervalCaptures = new ArrayList<>();
        sizeCaptures = new ArrayList<>();
        intervalTimers = new ArrayList<>();
        sizeTimers = new ArrayList<>();
      }

    /**
     * Prevent instantiation.
     */
    private CaptureManager()
      {

      }

    /**
     * Sends a Capture data on a given interval.
     *
     * @param capture The Capture to send on interval
     * @param interval The time (in seconds) between sending the Capture (default is every 24 hours)
     */
    public static void sendOnInterval(Capture capture, int interval)
      {
        // Registration is once per Capture; repeating the call with a new interval does nothing.
        if (!intervalCaptures.contains(capture))
          {
            // A zero or negative interval falls back to 86400 seconds, i.e. once a day.
            interval = interval <= 0 ? DEFAULT_INTERVAL_TIMER : interval;

            IntervalTimer intervalTimer = new IntervalTimer(capture);
            // Every registration creates its own single-thread executor, and the first run waits
            // one full interval.
            ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
            timer.scheduleAtFixedRate(intervalTimer, interval, interval, TimeUnit.SECONDS);

            intervalTimers.add(timer);
            intervalCaptures.add(capture);
          }
      }

    /**
     * Sends a Capture data when the number of Usage entries exceeds a threshold.
     *
     * @param capture The Capture to send on size
     * @param threshold The number of Usage entries that have to be exceeded for the Capture to be
     * sent (Default is 50)
     * @param interval The time (in seconds) that the size timer will check whether the threshold has been reached (Default is once an hour)
     */
    public static void sendOnSize(Capture capture, int threshold, int interval)
      {
        if (!sizeCaptures.contains(capture))
          {
            // Non-positive values fall back to 50 events checked every 3600 seconds.
            threshold = threshold <= 0 ? DEFAULT_SIZE_THRESHOLD : threshold;
            interval = interval <= 0 ? DEFAULT_SIZE_TIMER : interval;

            SizeTimer sizeTimer = new SizeTimer(capture, threshold);
            ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
            timer.scheduleAtFixedRate(sizeTimer, interval, interval, TimeUnit.SECONDS);

            sizeTimers.add(timer);
            sizeCaptures.add(capture);
          }
      }

    /**
     * Stops all interval/size timers.
     */
    public static void stopAllTimers()
      {
        stopIntervalTimers();
        stopSizeTimers();
      }

    /**
     * Stops all interval timers.
     */
    public static void stopIntervalTimers()
      {
        for (ScheduledExecutorService timer : intervalTimers)
          {
            // Running sends are allowed to finish before the timer's thread ends; the lists are
            // not cleared, so captures once registered stay blocked from registering again.
            timer.shutdown();
          }
      }

    /**
     * Stops all size timers.
     */
    public static void stopSizeTimers()
      {
        for (ScheduledExecutorService timer : sizeTimers)
          {
            timer.shutdown();
          }
      }

    /**
     * Register a Capture to be sent by the manager.
     *
     * @param capture The Capture to be sent by the manager.
     */
    public static void registerCapture(Capture capture)
      {
        // A Capture that is already present is not added again; a different Capture with the same
        // key replaces the earlier one.
        if (!captures.containsValue(capture))
          {
            captures.put(capture.getKey(), capture);
          }
      }

    /**
     * @param key The key (which is a unique string used to identify this Capture in the library).
     * @return The Capture, based upon the key.
     */
    public static Capture capture(String key)
      {
        return captures.get(key);
      }

    /**
     * Send all the Captures currently registered with the Manager.
     */
    public static void sendCaptures()
      {
        // The loop runs off the caller's thread, and each send is serialized per Capture by its
        // synchronized sendToAPI.
        Thread sendThread = new Thread(
            new Runnable()
            {
              public void run()
                {
                  for (Capture capture : captures.values())
                    {
                      capture.sendToAPI();
                    }
                }
            });

        sendThread.start();
      }

    /**
     * Load all the Captures currently registered with the Manager from file.
     *
     * @param retainFiles When false, the files are removed after loading.
     */
    public static void loadCaptures(boolean retainFiles)
      {
        // Unlike saving and sending, loading runs on the caller's thread and blocks until every
        // Capture is read.
        for (Capture capture : captures.values())
          {
            capture.loadFromFile(retainFiles);
          }
      }

    /**
     * Save all the Captures currently registered with the Manager to file asynchronously.
     */
    public static void saveCaptures()
      {
        Thread saveThread = new Thread(
            new Runnable()
            {
              public void run()
                {
                  for (Capture capture : captures.values())
                    {
                      capture.saveToFile();
                    }
                }
            });

        saveThread.start();
      }

    /**
     * @param allowCapture When set to false, no data will be saved to disk or sent to the API Server.
     */
    public static void setAllowCapture(boolean allowCapture)
      {
        // This changes only Captures registered at this moment; ones registered later keep their
        // own flags.
        for (Capture capture : captures.values())
          {
            capture.setAllowSave(allowCapture);
            capture.setAllowSend(allowCapture);
          }
      }

    /**
     * @return The total number of events recorded by the manager, in total.
     */
    public static int totalSize()
      {
        int size = 0;

        for (Capture capture : captures.values())
          {
            // With a large number of events the int sum can overflow and wrap.
            size += capture.size();
          }

        return size;
      }
  }
