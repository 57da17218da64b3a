/*
 * Declares lock commands: open, close, activate, deactivate, and setting the pincode and password.
 */
package app.locks;

public interface LockController {
  void open();

  void close();

  void setPincode(String tag);

  void activate();

  void deactivate();

  void setPassword(String url);
}
