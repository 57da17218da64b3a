/*
 * Screen whose content fragment is a new CancelServiceRequestFragment on each
 * createContentFragment call.
 */
package app.screen.fragment;

import androidx.fragment.app.Fragment;

import cancelrequest.presentation.CancelServiceRequestFragment;


/**
 * The superclass has the same simple name, so it is written with its full package.
 */
public final class FragmentScreen extends app.bundle.FragmentScreen {
    @Override
    public Fragment createContentFragment() {
        return new CancelServiceRequestFragment();
    }
}
