/*
 * Screen whose createFragment returns the HwFragment built by its companion factory, typed as the
 * general Fragment.
 */
package app.zenrevio;

import androidx.fragment.app.Fragment;

import app.navigation.FragmentScreen;
import app.screens.hw.HwFragment;

public final class HwFragmentTab extends FragmentScreen {
    @Override
    public Fragment createFragment() {
        return HwFragment.Companion.newInstance();
    }
}
