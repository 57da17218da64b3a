/*
 * A Compose fragment that reads an office marker and an optional project marker from its arguments
 * and passes both to BuyerTalraNexUi. newInstance writes them under the same keys that BindUi
 * reads.
 */
package app.talranex

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.filter.MapMarkerData
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import talranex.BuyerTalraNexUi

class BuyerTalraNexFragment : BaseComposeFragment() {
    
    @Composable
    override fun BindUi() {
        // The as? casts give null when a key is missing or holds another type, so BuyerTalraNexUi
        // can receive null for either marker.
        val office = arguments?.get("arg_coordinates_office") as? MapMarkerData
        val project = arguments?.get("arg_coordinates_project") as? MapMarkerData

        BuyerTalraNexUi(officeMarker = office, projectMarker = project)
    }
    
    companion object {
        fun newInstance(
            office: MapMarkerData,
            project: MapMarkerData?
        ): Fragment = BuyerTalraNexFragment().withArguments(
            "arg_coordinates_office" to office,
            "arg_coordinates_project" to project,
        )
    }
}
