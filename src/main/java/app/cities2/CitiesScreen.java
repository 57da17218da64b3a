/*
 * Singleton screen descriptor. Each call to createContentFragment returns a new
 * PremisesCatalogFragment, and the private constructor leaves INSTANCE as the only instance.
 */
package app.cities2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;
import app.premises3.PremisesCatalogFragment;

public final class CitiesScreen extends FragmentScreen {

    public static final CitiesScreen INSTANCE = new CitiesScreen();
    public static final int DEFAULT_SIZE = 8;

    private CitiesScreen() {
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return new PremisesCatalogFragment();
    }
}
