/*
 * Singleton screen whose content fragment comes from PremiumFragment.Companion.create() each time
 * createContentFragment is called.
 */
package app.service.screens;

import app.premise7.PremiumFragment;

import app.bundle.FragmentScreen;

public final class ServiceScreen extends FragmentScreen {
    public static final ServiceScreen INSTANCE = new ServiceScreen();
    public static final int VERSION = 8;

    /**
     * Private, so INSTANCE is the only ServiceScreen.
     */
    private ServiceScreen() {
    }

    @Override
    public PremiumFragment createContentFragment() {
        return PremiumFragment.Companion.create();
    }
}
