/*
 * Callback set for opening or selecting an item by string id, and for going back or closing.
 */
package app.screens;

public interface NavigationHandler {

    void onOpen(String id);

    void onSelect(String id);

    void onBack();

    void onClose();
}
