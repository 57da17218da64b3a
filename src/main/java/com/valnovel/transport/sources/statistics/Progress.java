/*
 * Public holder for an attempt's start time, finish time and success flag.
 */
package com.valnovel.transport.sources.statistics;

public class Progress {
	public long _startedAt;
	public long _finishedAt;
	public boolean _succeeded;
}
