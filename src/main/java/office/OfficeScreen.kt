package office

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.filter.MapMarkerData
import app.map.issuing.IssuingMapFragment

/**
 * A sales office on the map (app.navigation2.OfficeNavigatorImpl.openOffice). No file holds the
 * tree's office map; this opens the built address map (`IssuingMapFragment`, "latitude:longitude")
 * on the office. The address map shows one place, so [project], the office's project, is not drawn.
 */
class OfficeScreen(private val office: MapMarkerData, private val project: MapMarkerData?) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        IssuingMapFragment.newInstance(office.name, "${office.latitude}:${office.longitude}", office.image.orEmpty())
}
