/*
 * Adapts the Cicerone fragment screen so subclasses supply only a no-argument fragment builder;
 * the FragmentFactory argument is ignored.
 */
package app.bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Экран, для которого создаётся [Fragment].
 */
abstract class FragmentScreen : com.github.terrakok.cicerone.androidx.FragmentScreen {
    abstract fun createContentFragment(): Fragment

    override fun createFragment(factory: FragmentFactory): Fragment {
        return createContentFragment()
    }
}
