/*
 * Singleton screen entry that builds a fresh FailInfoFragment each time its content fragment is
 * requested.
 */
package app.payment.navigation;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;
import failinfo.FailInfoFragment;

public final class ChatFragmentHolder extends FragmentScreen {

    public static final int flags;
    public static final ChatFragmentHolder instance = new ChatFragmentHolder();

    private ChatFragmentHolder() {
    }

    static {
        flags = 8;
    }

    @Override
    public Fragment createContentFragment() {
        // A new instance on every call, so navigations never share a fragment.
        return new FailInfoFragment();
    }
}
