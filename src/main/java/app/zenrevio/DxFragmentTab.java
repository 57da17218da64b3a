/*
 * Screen returning the DxFragment from its companion factory, typed as DxFragment rather than
 * Fragment.
 */
package app.zenrevio;

import app.navigation.FragmentScreen;
import app.screens.dx.DxFragment;

public final class DxFragmentTab extends FragmentScreen {
    @Override
    public DxFragment createFragment() {
        return DxFragment.Companion.newInstance();
    }
}
