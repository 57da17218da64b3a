/*
 * Callbacks a screen implements to show titles, items at a position, empty and error states,
 * dialogs and toasts, and to clear focus.
 */
package app.ui.callbacks;

import java.util.List;

public interface ScreenCallbacks {
    void clearFocus();

    void showDialog(String title, String message);

    void showEmpty();

    void showError(String message);

    void showItems(int position, List items);

    void showSubtitle(String subtitle);

    void showTitle(String title);

    void showToast(String message);
}
