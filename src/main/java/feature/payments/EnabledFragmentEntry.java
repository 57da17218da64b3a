/*
 * Screen entry that carries one enabled flag and passes it to MainPageFragment's factory each time
 * the content fragment is created.
 */
package feature.payments;

import androidx.fragment.app.Fragment;

import mainpage.MainPageFragment;
import app.bundle.FragmentScreen;

public final class EnabledFragmentEntry extends FragmentScreen {
    /**
     * Fixed at construction, so every fragment made by this entry gets the same flag.
     */
    private final boolean enabled;

    public EnabledFragmentEntry(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Fragment createContentFragment() {
        return MainPageFragment.Companion.newInstance(this.enabled);
    }
}
