package app.bundle;

import androidx.fragment.app.Fragment;

/**
 * Pairs a fragment with a key that identifies the route.
 */
public interface FragmentRoute {
    Fragment getFragment();
    String getKey();
}
