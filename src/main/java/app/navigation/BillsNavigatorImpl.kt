/*
 * Turns each bills request into a screen object handed to AppNavigator.navigate, with no state
 * kept between calls. Filters, payment, details, item, the overview and the payments tab each map
 * to one screen. The global navigation check reads the feature toggle on every call.
 */
package app.navigation

import app.billdetails.BillDetailsScreen
import app.billitem.BillItemScreen
import app.bills.BillsNavigator
import app.billing.nav.BillFiltersScreen
import app.core.AppNavigator
import app.features.GlobalNavigationFeatureToggle
import app.operationdetails.OperationDetailsScreen
import app.screens.DismissScreen
import app.zenrevio.NotificationsRequest
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bills_v2.OperationType
import java.math.BigDecimal

internal class BillsNavigatorImpl(
    private val navigator: AppNavigator,
    private val globalNavigationFeatureToggle: GlobalNavigationFeatureToggle,
) : BillsNavigator {

    override fun isGlobalNavigationEnabled(): Boolean = globalNavigationFeatureToggle.isEnabled()

    override fun openGardaZo(tag: String, data: GardaZoData?) {
        // The update flag is always true here, and data may be null and is passed on unchanged.
        navigator.navigate(BillFiltersScreen(appointUpdate = true, tag, data))
    }

    override fun openBillPayment(
        tag: String,
        premiseId: String,
        invoiceName: String,
        amount: BigDecimal,
        operationType: OperationType
    ) {
        // The amount is rebuilt from its string form, which keeps both its value and its scale.
        navigator.navigate(OperationDetailsScreen(tag, premiseId, invoiceName, BigDecimal(amount.toString()), operationType))
    }

    override fun openBillsOverview() {
        // The overview is reached through DismissScreen rather than through a bills screen.
        navigator.navigate(DismissScreen)
    }

    override fun openBillDetails(
        position: Int,
        tag: String,
        premiseId: String,
        premiseName: String,
        itemType: OperationType
    ) {
        // The screen takes its arguments in the order tag, position, itemType, premiseName,
        // premiseId, which differs from this method's parameter order.
        navigator.navigate(
            BillDetailsScreen(tag, position, itemType, premiseName, premiseId)
        )
    }

    override fun openPaymentsTab() {
        // The payments tab is opened through a notifications request with openPayments set.
        navigator.navigate(
            NotificationsRequest(openPayments = true)
        )
    }

    override fun openBillItem(
        tag: String,
        operationType: OperationType,
        premiseId: String,
        premiseName: String,
        position: Int
    ) {
        navigator.navigate(
            BillItemScreen(tag, operationType, premiseId, premiseName, position)
        )
    }

}
