/*
 * Screen holding an int fixed at construction and handing it to FwFragment's companion factory
 * each time createFragment builds a fragment.
 */
package app.zenrevio;

import androidx.fragment.app.Fragment;

import app.navigation.FragmentScreen;
import app.screens.fw.FwFragment;

public final class FwFragmentTab extends FragmentScreen {
    private final int argument;

    public FwFragmentTab(int argument) {
        this.argument = argument;
    }

    @Override
    public Fragment createFragment() {
        return FwFragment.Companion.newInstance(this.argument);
    }
}
