package app.premium;

/**
 * The state is a plain boolean, with no third indeterminate value.
 */
public interface Toggleable {
  /** Sets the checked state.
   @param checked the new checked state */
  void setChecked(boolean checked);
  /** @return The checked state */
  boolean isChecked();
}
