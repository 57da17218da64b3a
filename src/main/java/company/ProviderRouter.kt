package company

/**
 * Navigation of this feature; app.navigation2.ProviderNavigator implements it.
 */
interface ProviderRouter {
    fun openSelreZa(title: String, companyId: String, providerTypeId: String)
}
