package app.screens;

import flags.FlagsFragment;

import androidx.fragment.app.Fragment;

import xo.c_2;

public final class FlagScreen extends c_2 {
    private final boolean enabled;

    public FlagScreen(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Fragment f() {
        // The flag fixed at construction goes to every fragment created here.
        return FlagsFragment.Companion.newInstance(this.enabled);
    }
}
