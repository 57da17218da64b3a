/*
 * A single shared screen, since its private constructor leaves instance as the only object; each
 * content request returns a new FailInfoFragment.
 */
package payment3;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

import fail.FailInfoFragment;

public final class HomeScreen extends FragmentScreen {
    public static final HomeScreen instance = new HomeScreen();
    public static final int spacing = 8;

    private HomeScreen() {
    }

    @Override // app.bundle.FragmentScreen
    public Fragment createContentFragment() {
        return new FailInfoFragment();
    }
}
