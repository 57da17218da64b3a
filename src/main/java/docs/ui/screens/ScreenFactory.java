/*
 * Stateless singleton screen whose content is a new LogoutScreen on each call.
 */
package docs.ui.screens;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

import logout.LogoutScreen;

public final class ScreenFactory extends FragmentScreen {

    public static final ScreenFactory instance = new ScreenFactory();
    public static final int spanCount = 8;

    /**
     * The private constructor leaves instance as the only object of this class.
     */
    private ScreenFactory() {
    }

    @Override
    public Fragment createContentFragment() {
        return new LogoutScreen();
    }

}
