/*
 * Screen that keeps the enabled flag given at construction and passes it to ToggleFragment's
 * factory, so every fragment this tab creates gets the same flag.
 */
package app.support;

import androidx.fragment.app.Fragment;

import app.navigation.FragmentScreen;
import app.screens.toggle.ToggleFragment;

public final class ToggleFragmentTab extends FragmentScreen {
    private final boolean enabled;

    public ToggleFragmentTab(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Fragment createFragment() {
        return ToggleFragment.Companion.newInstance(this.enabled);
    }
}
