/*
 * Screen whose createFragment builds a fresh NeFragment with its no-argument constructor on every
 * call.
 */
package app.forward;

import androidx.fragment.app.Fragment;

import app.navigation.FragmentScreen;
import app.screens.ne.NeFragment;

public final class NeFragmentTab extends FragmentScreen {
    @Override
    public Fragment createFragment() {
        return new NeFragment();
    }
}
