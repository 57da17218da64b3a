/*
 * Singleton screen entry that creates a new PromoCodesHistoryFragment each time its content
 * fragment is requested.
 */
package ui.screens;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;
import promocode.history.PromoCodesHistoryFragment;

public final class FragmentEntry extends FragmentScreen {
    public static final FragmentEntry instance = new FragmentEntry();
    public static final int flags;

    private FragmentEntry() {
    }

    static {
        // Assigned once in the static initializer, with the same value 8 as the payment navigation
        // holders.
        flags = 8;
    }

    @Override
    public Fragment createContentFragment() {
        return new PromoCodesHistoryFragment();
    }
}
