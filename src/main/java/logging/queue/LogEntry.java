/*
 * Empty marker type that LogEntryRecord implements.
 */
package logging.queue;

public interface LogEntry {
}
