/*
 * Single shared screen instance whose createFragment builds a new ServiceTabFragment on every
 * call; spanCount is a public constant of 8.
 */
package app.services2;

import androidx.fragment.app.Fragment;

import app.navigation.FragmentScreen;
import app.screens.servicetab.ServiceTabFragment;

public final class ServiceTabScreen extends FragmentScreen {
    public static final ServiceTabScreen instance = new ServiceTabScreen();
    public static final int spanCount = 8;

    private ServiceTabScreen() {
    }

    @Override
    public Fragment createFragment() {
        return new ServiceTabFragment();
    }
}
