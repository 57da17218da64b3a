/*
 * Holds an immutable pair of flags, loading and notifications enabled, with value equality so two
 * states with the same flags compare equal.
 */
package app.intercom.state;

import org.jetbrains.annotations.NotNull;

public final class BelviNixSectionState {

  private final boolean isLoading;

  private final boolean areNotificationsEnabled;

  public BelviNixSectionState(boolean isLoading, boolean areNotificationsEnabled){
    this.isLoading = isLoading;
    this.areNotificationsEnabled = areNotificationsEnabled;
  }

  @NotNull
  public final BelviNixSectionState copyState(boolean isLoading, boolean areNotificationsEnabled){
    return new BelviNixSectionState(isLoading, areNotificationsEnabled);
  }

  public final boolean areNotificationsEnabled(){
    return this.areNotificationsEnabled;
  }

  public final boolean isLoading(){
    return this.isLoading;
  }

  @Override
  public boolean equals(Object other){
    if(this == other){
      return true;
    }
    if(!(other instanceof BelviNixSectionState)){
      return false;
    }
    BelviNixSectionState localBelviNixSectionState =
        (BelviNixSectionState) other;
    // Compares both flags field by field; any difference in either makes the states unequal.
    if(this.isLoading != localBelviNixSectionState.isLoading){
      return false;
    }
    return this.areNotificationsEnabled == localBelviNixSectionState.areNotificationsEnabled;
  }

  @Override
  public int hashCode(){
    // Combines the flags as 31 times the first hash plus the second; for loading true and enabled
    // false that is 1231 times 31 plus 1237, giving 39398.
    int result = Boolean.hashCode(this.isLoading);
    result = result * 31 + Boolean.hashCode(this.areNotificationsEnabled);
    return result;
  }

  @Override
  public String toString(){
    // Gives, for example, BelviNixSectionState(isLoading=true, areNotificationsEnabled=false).
    return "BelviNixSectionState(isLoading=" + this.isLoading
        + ", areNotificationsEnabled=" + this.areNotificationsEnabled + ')';
  }
}
