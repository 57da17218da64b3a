/*
 * Screen returning the YxFragment from its companion factory, typed as YxFragment rather than
 * Fragment.
 */
package app.zenrevio;

import app.navigation.FragmentScreen;
import app.screens.yx.YxFragment;

public final class YxFragmentTab extends FragmentScreen {
    @Override
    public YxFragment createFragment() {
        return YxFragment.Companion.newInstance();
    }
}
