/*
 * Screen holding an int fixed at construction and handing it to IxFragment's companion factory
 * each time createFragment builds a fragment.
 */
package app.zenrevio;

import androidx.fragment.app.Fragment;

import app.navigation.FragmentScreen;
import app.screens.ix.IxFragment;

public final class IxFragmentTab extends FragmentScreen {
    private final int argument;

    public IxFragmentTab(int argument) {
        this.argument = argument;
    }

    @Override
    public Fragment createFragment() {
        return IxFragment.Companion.newInstance(this.argument);
    }
}
