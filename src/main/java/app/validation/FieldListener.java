/*
 * Callback that shows or clears the error for a field named by its key.
 */
package app.validation;

public interface FieldListener {
    void clearError(String fieldKey);

    void showError(String fieldKey);
}
