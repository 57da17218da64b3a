/*
 * Navigation contract: go to a route given as a string, go back, or close the current screen.
 */
package app.navigation9;

import androidx.annotation.NonNull;

public interface NavigationHandler {

    void navigateTo(@NonNull String route);

    void navigateBack();

    void closeScreen();
}
