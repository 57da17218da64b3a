package app.screens;

import home.HomeFragment;

import androidx.fragment.app.Fragment;

import xo.c_2;

public final class HomeTabScreen extends c_2 {

    public static final HomeTabScreen instance = new HomeTabScreen();
    public static final int tabLimit;

    static {
        tabLimit = 8;
    }

    private HomeTabScreen() {
    }

    /**
     * Creates a fresh HomeFragment on every call; the singleton holds no fragment.
     */
    @Override
    public Fragment f() {
        return new HomeFragment();
    }
}
