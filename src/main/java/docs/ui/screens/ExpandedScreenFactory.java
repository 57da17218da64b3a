/*
 * Fragment screen that opens the profile page, passing it the expanded flag fixed when the screen
 * was constructed.
 */
package docs.ui.screens;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

import profile.ProfilePageFragment;

public final class ExpandedScreenFactory extends FragmentScreen {

    /**
     * Set once in the constructor and forwarded unchanged to every fragment this screen creates.
     */
    private final boolean expanded;

    public ExpandedScreenFactory(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public Fragment createContentFragment() {
        return ProfilePageFragment.Companion.newInstance(expanded);
    }

}
