/*
 * Opens BillFiltersScreen for GardaZo data and uses the caller's tag as the screen's requestKey.
 */
package app.navigation

import billhistory.GardaZoRouter
import app.billing.nav.BillFiltersScreen
import com.beldevia.data.model.domain.bill_history.GardaZoData
import navigator.AppNavigator

class GardaZoRouterImpl(
    private val navigator: AppNavigator,
) : GardaZoRouter {
    /**
     * data is nullable and is passed on as it is.
     */
    override fun openGardaZo(tag: String, data: GardaZoData?) =
        navigator.navigateTo(BillFiltersScreen(requestKey = tag, data = data))
}
