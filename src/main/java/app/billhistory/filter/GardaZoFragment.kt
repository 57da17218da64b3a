/*
 * Hosts GardaZoUi in a fragment whose view model Koin builds from three values. newInstance packs
 * unpaid, tag and filters into the arguments, and BindUi reads them back under the same keys in
 * that order for parametersOf.
 */
package app.billhistory.filter

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import bills.filters.composition.GardaZoUi
import com.beldevia.data.model.domain.bill_history.GardaZoData
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

class GardaZoFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Only the tag is required. Without it, BindUi throws IllegalArgumentException with the
        // key as its message; a missing unpaid or filters value goes to the view model as null.
        val vm = koinViewModel<GardaZoViewModel>(parameters = {
            parametersOf(
                arguments?.get(ARG_UNPAID),
                arguments?.get(ARG_TAG) ?: throw IllegalArgumentException(ARG_TAG),
                arguments?.get(ARG_FILTERS),
            )
        })
        GardaZoUi(vm)
    }

    companion object {
        private const val ARG_UNPAID = "arg_unpaid"
        private const val ARG_FILTERS = "filters_arg"
        private const val ARG_TAG = "tag_arg"
        fun newInstance(unpaid: Boolean?, tag: String, filters: GardaZoData?): Fragment =
            GardaZoFragment().withArguments(
                ARG_UNPAID to unpaid,
                ARG_TAG to tag,
                ARG_FILTERS to filters,
            )
    }
}
