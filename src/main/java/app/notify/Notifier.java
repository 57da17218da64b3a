package app.notify;

public interface Notifier {
  /**
   * Takes four positional strings, so the compiler cannot catch swapped arguments.
   */
  void logEvent(String str, String str2,
      String str3, String str4);

}
