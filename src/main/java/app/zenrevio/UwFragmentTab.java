/*
 * Screen returning the UwFragment from its companion factory, typed as UwFragment rather than
 * Fragment.
 */
package app.zenrevio;

import app.navigation.FragmentScreen;
import app.screens.uw.UwFragment;

public final class UwFragmentTab extends FragmentScreen {
    @Override
    public UwFragment createFragment() {
        return UwFragment.Companion.newInstance();
    }
}
