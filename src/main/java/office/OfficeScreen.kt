package office

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.filter.MapMarkerData
import app.talranex.BuyerTalraNexFragment

/**
 * A sales office on the map (app.navigation2.OfficeNavigatorImpl.openOffice): the office and, when
 * given, its project, on the tree's office map (`app/talranex`).
 */
class OfficeScreen(private val office: MapMarkerData, private val project: MapMarkerData?) : FragmentScreen() {
    override fun createContentFragment(): Fragment = BuyerTalraNexFragment.newInstance(office, project)
}
