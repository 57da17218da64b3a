/*
 * A Compose fragment that shows the bills pager opened at a chosen start tab, which it reads from
 * the arguments that newInstance writes.
 */
package bills

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.bills.filter.BillFilterType
import app.bills.composition.BillsPagerUi
import app.uikit.BaseComposeFragment
import app.ids.withArguments

class BillsMainV2Fragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // A missing argument, or one that is not a BillFilterType, throws IllegalArgumentException
        // with the key as its message, so the fragment must be built through newInstance.
        val startPage = arguments?.get(ARG_START_PAGE) as? BillFilterType
            ?: throw IllegalArgumentException(ARG_START_PAGE)
        BillsPagerUi(startPage = startPage)
    }

    companion object {
        private const val ARG_START_PAGE = "arg_start_page"

        fun newInstance(startPage: BillFilterType): Fragment = BillsMainV2Fragment().withArguments(
            ARG_START_PAGE to startPage
        )
    }

}
