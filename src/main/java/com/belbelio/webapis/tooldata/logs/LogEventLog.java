/*
 * Event log for LogEvent under key:id, using the base reloadEntries only.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.events.LogEvent;

public class LogEventLog extends AbstractEventLog<LogEvent> {
	
}
