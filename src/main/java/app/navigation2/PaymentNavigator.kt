/*
 * Implements BillActionsListener by mapping each bill action to one RootNavigator.setScreen call.
 * The only other state is GlobalNavigationFlag, which isEnabled reports as-is. Arguments are
 * passed to the screen constructors by name, so their order here need not match the constructors'
 * order.
 */
package app.navigation2

import filters.ClearFiltersScreen
import operation.OperationScreen
import app.bills.BillOperationScreen
import app.bills.filter.BillActionsListener
import app.config.features.GlobalNavigationFlag
import app.zenrevio.NotificationsRequest
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bills_v2.OperationType
import java.math.BigDecimal
import navigation4.RootNavigator
import gardazo.GardaZoScreenEntry
import torridex.TorriDexScreenEntry

internal class PaymentNavigator(
    private val navigator: RootNavigator,
    private val globalNavigationFeatureToggle: GlobalNavigationFlag
) : BillActionsListener {
    override fun isEnabled(): Boolean {
        return globalNavigationFeatureToggle.isEnabled()
    }

    /**
     * GardaZoScreenEntry always gets true as its first argument here; a null data is passed along
     * as null.
     */
    override fun applyFilters(tag: String, data: GardaZoData?) {
        navigator.setScreen(GardaZoScreenEntry(true, tag, data))
    }

    override fun submitPayment(
        tag: String,
        premiseId: String,
        invoiceName: String,
        amount: BigDecimal,
        operationType: OperationType
    ) {
        // The amount is copied through its string form. BigDecimal(String) gives back the same
        // unscaled value and scale as toString came from, so for example 12.50 becomes "12.50" and
        // then 12.50 again, with scale 2 and nothing rounded.
        navigator.setScreen(
            BillOperationScreen(
                tag = tag,
                premiseId = premiseId,
                invoiceName = invoiceName,
                value = BigDecimal(amount.toString()),
                operationType = operationType
            )
        )
    }

    override fun clearFilters() {
        navigator.setScreen(ClearFiltersScreen)
    }

    override fun addOperation(
        operationId: Int,
        tag: String,
        premiseId: String,
        premiseName: String,
        itemType: OperationType
    ) {
        // OperationScreen receives the same five values it was given; only the argument order
        // differs from this method's parameters.
        navigator.setScreen(
            OperationScreen(
                itemType = itemType,
                tag = tag,
                operationId = operationId,
                premiseName = premiseName,
                premiseId = premiseId
            )
        )
    }

    override fun refreshBills() {
        // Refreshing bills opens the notifications list in its full-screen form.
        navigator.setScreen(NotificationsRequest(true))
    }

    override fun updateOperation(
        tag: String,
        operationType: OperationType,
        premiseId: String,
        premiseName: String,
        operationId: Int
    ) {
        // operationId is passed on as the screen's position, not as an id parameter.
        navigator.setScreen(
            screen = TorriDexScreenEntry(
                tag = tag,
                premiseId = premiseId,
                operationType = operationType,
                premiseName = premiseName,
                position = operationId
            )
        )
    }
}
