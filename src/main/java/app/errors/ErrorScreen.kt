package app.errors

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.catalogfilter.ui2.CatalogFilterFragment
import app.filter.FilterData

/**
 * The catalog's filters for one premise category, started from filterData; the chosen filter goes
 * back through the results buffer under tag.
 */
class ErrorScreen(private val tag: String, private val filterData: FilterData?) : FragmentScreen() {
    override fun createContentFragment(): Fragment = CatalogFilterFragment.newInstance(tag, filterData)
}
