/*
 * Gathers the home page UI state, and only the toolbar flag lacks a default, so callers must
 * supply it.
 */
package app.home.state

import address.Address

data class CategoriesPageState(
    val isNewToolbarEnabled: Boolean,
    val title: String = "",
    val address: Address = Address.PremiseAddressLoading,
    val hasNewNotification: Boolean = false,
    val bannersState: BannersState = BannersState(),
    val categoriesState: CategoriesState = CategoriesState()
)
