/*
 * Shows an address on a map inside a Compose-based fragment. newInstance stores the address,
 * coordinate and icon strings as fragment arguments, and BindUi reads them back under the same
 * keys and passes them to AddressMapUi, so both sides must keep identical key names.
 */
package app.map.issuing

import addressmap.ui.AddressMapUi
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class IssuingMapFragment : BaseComposeFragment() {

    companion object {
        /**
         * The keys set here are the ones BindUi reads; renaming one side alone makes BindUi throw
         * when it first composes.
         */
        fun newInstance(
            address: String,
            coordinate: String,
            icon: String
        ): Fragment {
            return IssuingMapFragment().withArguments(
                "map_address_arg" to address,
                "map_coordinate_arg" to coordinate,
                "map_icon_arg" to icon
            )
        }
    }

    @Composable
    override fun BindUi() {
        // Each argument is required; a missing or non-string value fails with its key.
        val address = arguments?.get("map_address_arg") as? String
            ?: throw IllegalArgumentException("map_address_arg")
        val coordinate = arguments?.get("map_coordinate_arg") as? String
            ?: throw IllegalArgumentException("map_coordinate_arg")
        val icon = arguments?.get("map_icon_arg") as? String
            ?: throw IllegalArgumentException("map_icon_arg")

        AddressMapUi(address = address, coordinate = coordinate, icon = icon)
    }
}
