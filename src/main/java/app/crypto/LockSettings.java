/*
 * Immutable holder for a lock's behaviour options: two distance values, a door-hold value, and
 * flags for automatic opening and closing, notifications, pincode and two method switches. All
 * twelve values are set once by the constructor and are final. equals, hashCode and toString each
 * cover every field, so two instances built from the same arguments compare equal, hash alike and
 * print alike.
 */
package app.crypto;

public final class LockSettings {
  private final int activeDistance;
  private final boolean autoClose;
  private final boolean autoOpen;
  private final int keepDoorOpened;
  private final boolean keepOpenedWhileStayingNear;
  private final boolean notifyWhenClosed;
  private final boolean notifyWhenOpened;
  private final boolean openWhileTooCloseToLock;
  private final boolean requirePincode;
  private final int tooCloseToLockDistance;
  private final boolean useMethod1;
  private final boolean useMethod2;

  /**
   * Twelve positional arguments are assigned in field declaration order, and nine of them are
   * booleans, so swapping two flags at a call site still compiles; callers must follow this exact
   * order.
   */
  public LockSettings(int activeDistance, boolean autoClose, boolean autoOpen, int keepDoorOpened, boolean keepOpenedWhileStayingNear, boolean notifyWhenClosed, boolean notifyWhenOpened, boolean openWhileTooCloseToLock, boolean requirePincode, int tooCloseToLockDistance, boolean useMethod1, boolean useMethod2) {
    this.activeDistance = activeDistance;
    this.autoClose = autoClose;
    this.autoOpen = autoOpen;
    this.keepDoorOpened = keepDoorOpened;
    this.keepOpenedWhileStayingNear = keepOpenedWhileStayingNear;
    this.notifyWhenClosed = notifyWhenClosed;
    this.notifyWhenOpened = notifyWhenOpened;
    this.openWhileTooCloseToLock = openWhileTooCloseToLock;
    this.requirePincode = requirePincode;
    this.tooCloseToLockDistance = tooCloseToLockDistance;
    this.useMethod1 = useMethod1;
    this.useMethod2 = useMethod2;
  }

  public final int getActiveDistance() {
    return this.activeDistance;
  }

  public final boolean isAutoClose() {
    return this.autoClose;
  }

  public final boolean isAutoOpen() {
    return this.autoOpen;
  }

  public final int getKeepDoorOpened() {
    return this.keepDoorOpened;
  }

  public final boolean isKeepOpenedWhileStayingNear() {
    return this.keepOpenedWhileStayingNear;
  }

  /**
   * Returns false for null or any non-LockSettings object through the instanceof check, then
   * compares all twelve fields one by one and stops at the first difference.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof LockSettings)) return false;
    LockSettings that = (LockSettings) other;
    if (activeDistance != that.activeDistance) return false;
    if (autoClose != that.autoClose) return false;
    if (autoOpen != that.autoOpen) return false;
    if (keepDoorOpened != that.keepDoorOpened) return false;
    if (keepOpenedWhileStayingNear != that.keepOpenedWhileStayingNear) return false;
    if (notifyWhenClosed != that.notifyWhenClosed) return false;
    if (notifyWhenOpened != that.notifyWhenOpened) return false;
    if (openWhileTooCloseToLock != that.openWhileTooCloseToLock) return false;
    if (requirePincode != that.requirePincode) return false;
    if (tooCloseToLockDistance != that.tooCloseToLockDistance) return false;
    if (useMethod1 != that.useMethod1) return false;
    return useMethod2 == that.useMethod2;
  }

  public final boolean isUseMethod1() {
    return this.useMethod1;
  }

  public final boolean isUseMethod2() {
    return this.useMethod2;
  }


  /**
   * Prints all twelve fields in constructor order inside a text that begins with SettingsLib(.
   */
  @Override
  public java.lang.String toString() {
    return "SettingsLib(activeDistance=" + activeDistance + ", autoClose=" + autoClose + ", autoOpen=" + autoOpen + ", keepDoorOpened=" + keepDoorOpened + ", keepOpenedWhileStayingNear=" + keepOpenedWhileStayingNear + ", notifyWhenClosed=" + notifyWhenClosed + ", notifyWhenOpened=" + notifyWhenOpened + ", openWhileTooCloseToLock=" + openWhileTooCloseToLock + ", requirePincode=" + requirePincode + ", tooCloseToLockDistance=" + tooCloseToLockDistance + ", useMethod1=" + useMethod1 + ", useMethod2=" + useMethod2 + ")";
  }

  /**
   * Folds the same twelve fields as equals in the same order with multiplier 31, so equal objects
   * always hash equally; Boolean.hashCode gives 1231 for true and 1237 for false. For example,
   * activeDistance 5 with autoClose true gives 5 * 31 + 1231 = 1386 after the first two steps.
   */
  @Override
  public int hashCode() {
    int result = Integer.hashCode(activeDistance);
    result = result * 31 + Boolean.hashCode(autoClose);
    result = result * 31 + Boolean.hashCode(autoOpen);
    result = result * 31 + Integer.hashCode(keepDoorOpened);
    result = result * 31 + Boolean.hashCode(keepOpenedWhileStayingNear);
    result = result * 31 + Boolean.hashCode(notifyWhenClosed);
    result = result * 31 + Boolean.hashCode(notifyWhenOpened);
    result = result * 31 + Boolean.hashCode(openWhileTooCloseToLock);
    result = result * 31 + Boolean.hashCode(requirePincode);
    result = result * 31 + Integer.hashCode(tooCloseToLockDistance);
    result = result * 31 + Boolean.hashCode(useMethod1);
    result = result * 31 + Boolean.hashCode(useMethod2);
    return result;
  }
}
