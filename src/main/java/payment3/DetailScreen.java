/*
 * Stores one boolean given at construction and, each time content is requested, passes it to
 * SuccessInfoFragment.Companion.buildFragment for the fragment.
 */
package payment3;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

import app.consultation.singletons.SuccessInfoFragment;

public final class DetailScreen extends FragmentScreen {
    private final boolean expanded;

    public DetailScreen(boolean expanded) {
        this.expanded = expanded;
    }

    @Override // app.bundle.FragmentScreen
    public Fragment createContentFragment() {
        return SuccessInfoFragment.Companion.buildFragment(this.expanded);
    }
}
