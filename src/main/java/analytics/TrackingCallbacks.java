/*
 * Callbacks for reporting events, screens and actions, each passed as category, action and label
 * strings.
 */
package analytics;

public interface TrackingCallbacks {
  void trackEvent(String category, String action, String label);

  void trackScreen(String category, String action, String label);

  void trackAction(String category, String action, String label);
}
