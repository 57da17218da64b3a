package app.tabs2;

import androidx.fragment.app.Fragment;

import xo.c_2;

public final class TabScreen extends c_2 {

    public static final TabScreen instance = new TabScreen();
    public static final int screenLimit;

    static {
        screenLimit = 8;
    }

    private TabScreen() {
    }

    /**
     * Returns a new FailInfoFragment on every call; this singleton caches no fragment.
     */
    @Override
    public Fragment f() {
        return new FailInfoFragment();
    }
}
