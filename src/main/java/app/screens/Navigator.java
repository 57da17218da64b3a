/*
 * Declares navigation: going back, and opening a screen by numeric id with a string argument.
 */
package app.screens;

public interface Navigator {
    void goBack();

    void openScreen(int screenId, String argument);
}
