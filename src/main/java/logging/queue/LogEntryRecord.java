/*
 * Mutable holder for one logging event, filled field by field through setters and read back only
 * for level and logger; markers go into a list created on first use.
 */
package logging.queue;

import dB.g_2;

import logging.queue.b_2;

import fB.m_2;

import java.util.ArrayList;
import java.util.List;

public class LogEntryRecord implements LogEntry {

    long timestamp;
    m_2 logger;
    String loggerName;
    b_2 level;
    String message;
    String threadName;
    /**
     * Stays null until addMarker receives a non-null marker.
     */
    List markers;
    Object[] argumentArray;
    Throwable throwable;

    public LogEntryRecord() {
    }

    /**
     * Null markers are ignored; the list starts with capacity 2 and keeps duplicates in arrival
     * order.
     */
    public void addMarker(g_2 marker) {
        if(marker == null)
            return;
        if(markers == null) {
            markers = new ArrayList<g_2>(2);
        }
        markers.add(marker);
    }
    public b_2 getLevel() {
        return level;
    }
    public m_2 getLogger() {
        return logger;
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show here.
     */
    public void setArgumentArray(Object[] argumentArray) {
        this.argumentArray = argumentArray;
    }



    public void setLevel(b_2 level) {
        this.level = level;
    }
    public void setLogger(m_2 logger) {
        this.logger = logger;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
