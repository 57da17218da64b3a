/*
 * Hosts PaymentPeriodUi in a fragment and builds a PeriodFilterViewModel through Koin from the tag
 * and PaymentPeriodData that newInstance packs into the arguments.
 */
package app.billhistory.filter

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import bills.filters.composition.PaymentPeriodUi
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

class PaymentPeriodFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        val vm = koinViewModel<PeriodFilterViewModel> {
            // Both values are required and are passed with the tag first, then the data. A missing
            // value throws IllegalArgumentException named after its key, so the fragment needs
            // both arguments, as newInstance supplies.
            parametersOf(
                arguments?.get(ARG_PERIOD_TAG) ?: throw IllegalArgumentException(ARG_PERIOD_TAG),
                arguments?.get(ARG_FILTER_DATA) ?: throw IllegalArgumentException(ARG_FILTER_DATA),
            )
        }
        PaymentPeriodUi(vm)
    }

    companion object {
        private const val ARG_PERIOD_TAG = "arg_period_tag"
        private const val ARG_FILTER_DATA = "arg_filter_data"

        fun newInstance(
            tag: String,
            periodData: PaymentPeriodData
        ): Fragment {
            return PaymentPeriodFragment().withArguments(
                ARG_PERIOD_TAG to tag,
                ARG_FILTER_DATA to periodData
            )
        }
    }
}
