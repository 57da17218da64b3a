/*
 * A singleton navigation screen whose content fragment comes from the VelneVanFragment companion
 * factory.
 */
package app.fragments3;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;
import velnevan.VelneVanFragment;

public final class HomeFragmentRoute extends FragmentScreen {
    public static final int $stable = 8;
    public static final HomeFragmentRoute INSTANCE = new HomeFragmentRoute();

    private HomeFragmentRoute() {
    }

    /**
     * Calls the factory on each request instead of keeping a fragment here.
     */
    @Override 
    public Fragment createContentFragment() {
        return VelneVanFragment.Companion.create();
    }
}
