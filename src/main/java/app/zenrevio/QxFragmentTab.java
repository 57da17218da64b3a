/*
 * Screen returning the QxFragment from its companion factory, typed as QxFragment rather than
 * Fragment.
 */
package app.zenrevio;

import app.navigation.FragmentScreen;
import app.screens.qx.QxFragment;

public final class QxFragmentTab extends FragmentScreen {
    @Override
    public QxFragment createFragment() {
        return QxFragment.Companion.newInstance();
    }
}
