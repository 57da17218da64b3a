/*
 * Screen returning the KwFragment from its companion factory, typed as KwFragment rather than
 * Fragment.
 */
package app.zenrevio;

import app.navigation.FragmentScreen;
import app.screens.kw.KwFragment;

public final class KwFragmentTab extends FragmentScreen {
    @Override
    public KwFragment createFragment() {
        return KwFragment.Companion.newInstance();
    }
}
