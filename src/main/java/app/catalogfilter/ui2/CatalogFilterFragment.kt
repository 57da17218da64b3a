/*
 * Hosts the catalog filter Compose screen in a fragment: newInstance packs a tag and optional
 * initial filter data into the arguments, and BindUi reads them back and passes them to
 * CatalogFilterUi.
 */
package app.catalogfilter.ui2

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.catalogfilter.ui.CatalogFilterUi
import app.filter.FilterData
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class CatalogFilterFragment : BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        // A missing or non-String tag, or absent arguments, throws IllegalArgumentException naming
        // the key.
        val tag = arguments?.get(ARG_TAG) as? String
            ?: throw IllegalArgumentException(ARG_TAG)
        // Absent or mistyped filter data becomes null.
        val filterData = arguments?.get(ARG_FILTER_DATA) as? FilterData

        CatalogFilterUi(tag = tag, filterData = filterData)
    }

    companion object {
        private const val ARG_TAG = "arg_tag"
        private const val ARG_FILTER_DATA = "arg_filter_data"

        fun newInstance(tag: String, initialFilterData: FilterData?): Fragment = CatalogFilterFragment()
            .withArguments(
                ARG_TAG to tag,
                ARG_FILTER_DATA to initialFilterData
            )
    }

}
