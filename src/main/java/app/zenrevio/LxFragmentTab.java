/*
 * Screen returning the LxFragment from its companion factory, typed as LxFragment rather than
 * Fragment.
 */
package app.zenrevio;

import app.navigation.FragmentScreen;
import app.screens.lx.LxFragment;

public final class LxFragmentTab extends FragmentScreen {
    @Override
    public LxFragment createFragment() {
        return LxFragment.Companion.newInstance();
    }
}
