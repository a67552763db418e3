package com.belbelio.webapis.tooldata;

import com.belbelio.webapis.tooldata.common.Event;
import com.belbelio.webapis.tooldata.common.Timed;
import com.belbelio.webapis.tooldata.containers.AbstractContainer;

import java.util.Date;

/**
 * Stores session data, timed from its creation until it is stopped.
 */
public class SessionCapture extends AbstractContainer implements Timed, Event
  {
    /**
     * May be used to separate individual session captures in global timeline.
     */
    private int id;
    /**
     * The time the Event was first created and added to the Capture.
     */
    private final Date logged;
    /**
     * The time the Event was started;
     */
    private Date started;
    /**
     * The time the Event was stopped;
     */
    private Date stopped;

    /**
     * @param key A unique string which determines where this capture fits into the API Server's
     * JSON Schema.
     */
    public SessionCapture(String key)
      {
        super(key);

        // The id stays 0 until setID is called.
        id = 0;
        start();
        // The logged time is the same Date as the start time, so both report the construction
        // moment.
        logged = started;
      }

    /**
     * @return SessionCapture number. Used to separate individual session in global timeline.
     */
    @Override
    public int getID()
      {
        return id;
      }

    /**
     * @param sessionID Session number. Used to separate individual session in global timeline.
     */
    public void setID(int sessionID)
      {
        id = sessionID;
      }

    /**
     * @return The time the Capture was first logged.
     */
    @Override
    public Date getLogged()
      {
        return logged;
      }

    /**
     * Start the timer.
     */
    private void start()
      {
        started = new Date();
      }

    /**
     * @return The time the Capture was started.
     */
    @Override
    public Date getStarted()
      {
        return started;
      }

    /**
     * Stop the timer.
     */
    @Override
    public void stop()
      {
        // Calling stop again moves the stop time to the latest call.
        stopped = new Date();
      }

    /**
     * @return The time the Capture was stopped.
     */
    @Override
    public Date getStopped()
      {
        return stopped;
      }
  }
