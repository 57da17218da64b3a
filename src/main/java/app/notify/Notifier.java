/*
 * Declares one callback that logs an event described by four strings: id, name, type and source.
 */
package app.notify;

public interface Notifier {
  void logEvent(String id, String name,
      String type, String source);

}
