/*
 * Opens ProviderSelectionScreen for a title, company id and provider type id, passing them in the
 * same order.
 */
package app.navigation

import providerselection.ProviderSelectionScreen
import company.ProviderRouter
import navigator.AppNavigator

/**
 * Реализация роутера выбора провайдера.
 */
class ProviderRouterImpl(
    private val navigator: AppNavigator,
) : ProviderRouter {
    override fun openProviderSelection(
        title: String,
        companyId: String,
        providerTypeId: String,
    ) {
        navigator.navigateTo(ProviderSelectionScreen(title, companyId, providerTypeId))
    }
}
