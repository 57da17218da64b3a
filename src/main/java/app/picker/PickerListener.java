/*
 * Picker callbacks for cancellation, for a named selection with its checked state, and for changes
 * in visibility.
 */
package app.picker;

public interface PickerListener {
    void onCancel();
    void onSelected(java.lang.String name, boolean checked);
    void onVisibilityChanged(boolean visible);
}
