/*
 * A screen whose content fragment comes from the flags fragment factory, built from the flag given
 * at construction.
 */
package app.screens;

import flags.FlagsFragment;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;

public final class FlagScreen extends FragmentScreen {
    /**
     * Set once in the constructor and passed unchanged on every content request.
     */
    private final boolean enabled;

    public FlagScreen(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Fragment createContentFragment() {
        return FlagsFragment.Companion.newInstance(this.enabled);
    }
}
