/*
 * Singleton screen descriptor. createContentFragment returns a new BuyerMainFragment on every
 * call, and the private constructor leaves INSTANCE as the only instance.
 */
package app.navigation9;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;
import buyer.main.BuyerMainFragment;

public final class PremiseScreen extends FragmentScreen {

    public static final PremiseScreen INSTANCE = new PremiseScreen();
    public static final int DEFAULT_SIZE = 8;

    private PremiseScreen() {
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return new BuyerMainFragment();
    }
}
