package projects

import app.filter.MapMarkerData

/**
 * Navigation of this feature; app.navigation2.OfficeNavigatorImpl implements it.
 */
interface OfficeNavigator {
    fun openMainScreen()

    fun openOffice(office: MapMarkerData, secondOffice: MapMarkerData?)

    fun openProjectById(projectSlug: String)
}
