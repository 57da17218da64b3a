/*
 * Builds its content fragment by passing its three strings, unchanged, to
 * IssuingMapFragment.newInstance each time it is asked.
 */
package place.navigation

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.map.issuing.IssuingMapFragment

class PlaceScreen(private val address: String, private val coordinate: String, private val icon: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return IssuingMapFragment.newInstance(address, coordinate, icon)
    }
}
