/*
 * d_2 subclass that turns each A call into a LogEntryRecord and adds it to a caller-supplied
 * Queue. The record captures the current time, the calling thread's name, the fixed logger and its
 * name, and the call's arguments, so whoever drains the queue later still sees when and on which
 * thread the event was raised.
 */
package logging.queue;

import dB.g_2;

import logging.queue.b_2;

import fB.d_2;
import fB.m_2;

import java.util.Queue;

public class QueueAppender extends d_2 {

    m_2 logger;
    String loggerName;
    Queue queue;

    public QueueAppender(m_2 logger, Queue queue) {
        this.logger = logger;
        // The name is read once here; getName returns this copy rather than calling
        // logger.getName() again.
        this.loggerName = logger.getName();
        this.queue = queue;
    }

    @Override
    protected void A(b_2 level, g_2 marker, String message,
                     Object[] argumentArray, Throwable throwable) {

        LogEntryRecord logEntry = new LogEntryRecord();
        logEntry.setTimestamp(System.currentTimeMillis());
        logEntry.setLevel(level);

        logEntry.setLogger(logger);
        logEntry.setLoggerName(loggerName);

        if (marker != null)
            logEntry.addMarker(marker);

        logEntry.setMessage(message);
        // Read on the logging thread at call time, since a consumer on another thread could not
        // recover it later.
        String threadName = Thread.currentThread().getName();
        logEntry.setThreadName(threadName);
        logEntry.setArgumentArray(argumentArray);

        logEntry.setThrowable(throwable);
        // queue.add follows the Queue contract, so a full capacity-bounded queue throws
        // IllegalStateException rather than dropping the record.
        queue.add(logEntry);
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public String getName() {
        return loggerName;
    }

    @Override
    public boolean h() {
        return true;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean r() {
        return true;
    }

    @Override
    public boolean j() {
        return true;
    }

}
