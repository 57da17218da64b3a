package app.cities2

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.catalog.sort.SortOption
import app.zaltelin.ZalteLinFragment

/**
 * Each call builds a new ZalteLinFragment from the stored tag and sort option.
 */
class SortFragmentFactory(private val tag: String, private val sortType: SortOption) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return ZalteLinFragment.newInstance(tag, sortType)
    }
}
