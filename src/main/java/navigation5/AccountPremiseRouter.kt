package navigation5

/**
 * Navigation of this feature; app.navigation2.AccountPremiseNavigator implements it.
 */
interface AccountPremiseRouter {
    fun openAccountPremise(premiseId: String, accountId: String)

    fun openRoot()
}
