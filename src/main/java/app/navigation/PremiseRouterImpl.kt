/*
 * Navigates among premise screens: the account screen replaces the current one through
 * replaceScreen, and openPremises returns with backToRoot instead of pushing a screen.
 */
package app.navigation

import premise.PremiseRouter
import premiseaccount.PremiseAccountScreen
import navigator.AppNavigator

/**
 * Реализация роутера [PremiseRouter].
 */
class PremiseRouterImpl(
    private val navigator: AppNavigator,
) : PremiseRouter {
    override fun openPremiseAccount(premiseId: String, accountId: String) = navigator.replaceScreen(
        PremiseAccountScreen(premiseId, accountId),
    )

    override fun openPremises() = navigator.backToRoot()
}
