/*
 * Passes the tag, project id and chosen LocationsFilter set unchanged into a new
 * FilterResultScreen and pushes it.
 */
package app.navigation

import filterresult.FilterResultScreen
import filter.FilterActions
import routing.AppNavigator

class FilterRouter(private val navigator: AppNavigator) : FilterActions {

    override fun openFilter(tag: String, projectId: String, filter: Set<LocationsFilter>) {
        navigator.navigateTo(FilterResultScreen(tag, projectId, filter))
    }
}
