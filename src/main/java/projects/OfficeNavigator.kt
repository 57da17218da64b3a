package projects

import app.filter.MapMarker

/**
 * Navigation of this feature; app.navigation2.OfficeNavigatorImpl implements it.
 */
interface OfficeNavigator {
    fun openMainScreen()

    fun openOffice(office: MapMarker, secondOffice: MapMarker?)

    fun openProjectById(projectSlug: String)
}
