/*
 * Screen returning the TxFragment from its companion factory, typed as TxFragment rather than
 * Fragment.
 */
package app.zenrevio;

import app.navigation.FragmentScreen;
import app.screens.tx.TxFragment;

public final class TxFragmentTab extends FragmentScreen {
    @Override
    public TxFragment createFragment() {
        return TxFragment.Companion.newInstance();
    }
}
