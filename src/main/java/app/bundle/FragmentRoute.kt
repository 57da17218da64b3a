package app.bundle

import androidx.fragment.app.Fragment

/**
 * Pairs a fragment with a key that identifies the route.
 */
interface FragmentRoute {
    val fragment: Fragment
    val key: String
}
