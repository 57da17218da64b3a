/*
 * Screen returning the VwFragment from its companion factory, typed as VwFragment rather than
 * Fragment.
 */
package app.zenrevio;

import app.navigation.FragmentScreen;
import app.screens.vw.VwFragment;

public final class VwFragmentTab extends FragmentScreen {
    @Override
    public VwFragment createFragment() {
        return VwFragment.Companion.newInstance();
    }
}
