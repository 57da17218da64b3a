package app.bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Экран, для которого создаётся [Fragment].
 */
abstract class FragmentScreen : app.bundle.FragmentScreen {
    abstract fun createContentFragment(): Fragment

    /**
     * The factory is never used. The fragment comes from createContentFragment.
     */
    override fun createFragment(factory: FragmentFactory): Fragment {
        return createContentFragment()
    }
}
