/*
 * Pushes a CompanyScreen for the given company id through AppNavigator.navigateTo; no other
 * navigation is offered.
 */
package app.navigation

import company.CompanyActions
import routing.AppNavigator
import companydetails.CompanyScreen

class CompanyRouter(private val navigator: AppNavigator) : CompanyActions {

    override fun openCompany(companyId: String) {
        navigator.navigateTo(CompanyScreen(companyId))
    }
}
