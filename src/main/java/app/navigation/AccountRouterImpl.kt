/*
 * Maps the account routes of AccountRouter onto AppNavigator. Each call builds a screen from its
 * arguments and pushes it with navigateTo, and the class keeps no state of its own.
 */
package app.navigation

import account.AccountScreen
import premise.UserPremiseAccountScreen
import premiseaccount.AccountRouter
import navigator.AppNavigator

class AccountRouterImpl(
    private val navigator: AppNavigator,
) : AccountRouter {

    override fun openAccount(accountId: String, tag: String) = navigator.navigateTo(
        screen = AccountScreen(accountId, tag),
    )

    /**
     * All four identifiers and the tag go to UserPremiseAccountScreen in the same order they
     * arrive.
     */
    override fun openUserPremiseAccount(
        userId: String,
        premiseId: String,
        accountId: String,
        tag: String,
    ) = navigator.navigateTo(
        UserPremiseAccountScreen(userId, premiseId, accountId, tag),
    )
}
