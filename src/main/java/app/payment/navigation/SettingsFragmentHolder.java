/*
 * Singleton screen entry that creates a new ReservationSuccessFragment each time its content
 * fragment is requested.
 */
package app.payment.navigation;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;
import reservation.ReservationSuccessFragment;

public final class SettingsFragmentHolder extends FragmentScreen {

    public static final int flags;
    public static final SettingsFragmentHolder instance = new SettingsFragmentHolder();

    private SettingsFragmentHolder() {
    }

    static {
        // Set once in the static initializer, with the same value 8 as the other singleton screen
        // entries.
        flags = 8;
    }

    @Override
    public Fragment createContentFragment() {
        return new ReservationSuccessFragment();
    }
}
