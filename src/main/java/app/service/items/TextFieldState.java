/*
 * Read-only view of a text field: its hint, current text and clearable flag.
 */
package app.service.items;

public interface TextFieldState {
    String getHint();

    String getText();

    boolean isClearable();
}
