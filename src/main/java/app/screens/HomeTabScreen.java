/*
 * A singleton screen that creates a new home fragment on every content request and exposes a tab
 * limit of 8.
 */
package app.screens;

import home.HomeFragment;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

public final class HomeTabScreen extends FragmentScreen {

    public static final HomeTabScreen instance = new HomeTabScreen();
    public static final int tabLimit;

    static {
        // Because the value is set in a static block, it is read at runtime and is not inlined
        // into callers.
        tabLimit = 8;
    }

    private HomeTabScreen() {
    }

    @Override
    public Fragment createContentFragment() {
        return new HomeFragment();
    }
}
