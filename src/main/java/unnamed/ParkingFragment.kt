/*
 * Fragment that hosts ParkingUi and reads an id and a CategoryFilter from its arguments, which
 * newInstance stores under the same keys.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.filter.CategoryFilter
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import parking.ParkingUi

class ParkingFragment : BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        // Missing or wrongly typed arguments throw IllegalArgumentException during composition,
        // with the key as the message.
        val id = arguments?.get("arg_id") as? String ?: throw IllegalArgumentException("arg_id")
        val type =
            arguments?.get("arg_type") as? CategoryFilter ?: throw IllegalArgumentException("arg_type")
        ParkingUi(id, type)
    }

    companion object {
        /**
         * Keys here must match those read in BindUi.
         */
        fun newInstance(id: String, type: CategoryFilter): Fragment =
            ParkingFragment().withArguments(
                "arg_id" to id,
                "arg_type" to type,
            )
    }
}
