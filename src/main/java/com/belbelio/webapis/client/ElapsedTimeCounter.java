/*
 * Measures wall-clock time between start and stop and formats it as hours, minutes, seconds and
 * milliseconds, optionally logging it at debug level.
 */
package com.belbelio.webapis.client;

import com.belbelio.debug.logging.Log;
import com.belbelio.debug.logging.LogFactory;

public class ElapsedTimeCounter
{
	private final static Log log=LogFactory.getLog(ElapsedTimeCounter.class);
	
	private long startTime;
	
	public ElapsedTimeCounter()
	{
	}
	
	public void start()
	{
		startTime=System.currentTimeMillis();
	}
	
	public String stop()
	{
		long value=System.currentTimeMillis()-startTime;
		// stop leaves startTime unchanged, so repeated calls measure from the same start.
		return getTime(value);
	}
	
	public void stopAndPrint()
	{
		log.debug("Elapsed Time: "+stop());
	}
	
	private static String getTime(long miliseconds)
	{
		// 3723456 ms gives 1 hour, 2 minutes, 3 seconds and 456 ms, printed "01:02:03:456".
		long seconds = miliseconds / 1000;
		int sec = (int) (seconds % 60);
		int min = (int) ((seconds % 3600) / 60);
		int hour = (int) (seconds / 3600);

		return String.format("(hh:mm:ss:ms) %02d:%02d:%02d:%02d", hour, min, sec, (miliseconds % 1000));
	}
}
