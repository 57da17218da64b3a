/*
 * Hosts the picker's Compose UI: BindUi builds DateSelectViewModel from the fragment arguments,
 * which newInstance writes under the same keys.
 */
package dateselect.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.obvabex.dateselect.SelectDateUi
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

internal class SelectedDateTimeFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        val viewModel = getViewModel<DateSelectViewModel> {
            // Passed in the order tag, event id, initial date; a missing tag or id throws
            // IllegalArgumentException naming the key, while the date may be null.
            parametersOf(
                requireNotNull(arguments?.get("date_picker_result_tag_arg")) { "date_picker_result_tag_arg" },
                requireNotNull(arguments?.get("id_arg")) { "id_arg" },
                arguments?.get("selected_date_time_arg"),
            )
        }
        SelectDateUi(viewModel)
    }

    companion object {

        /**
         * A null selectedDate opens the picker with no preselected date.
         */
        fun newInstance(
            tag: String,
            id: String,
            selectedDate: DateWithZone?,
        ): Fragment = SelectedDateTimeFragment().withArguments(
            "date_picker_result_tag_arg" to tag,
            "id_arg" to id,
            "selected_date_time_arg" to selectedDate,
        )
    }
}
