/*
 * A singleton screen that creates a new fail-info fragment on each content request and sets
 * screenLimit to 8 in its static block.
 */
package app.tabs2;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

public final class TabScreen extends FragmentScreen {

    public static final TabScreen instance = new TabScreen();
    public static final int screenLimit;

    static {
        screenLimit = 8;
    }

    private TabScreen() {
    }

    @Override
    public Fragment createContentFragment() {
        return new FailInfoFragment();
    }
}
