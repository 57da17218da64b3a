package pelroza

import com.beldevia.feature.screens.bills_v2.history.data.network.BillsFiltersNt
import com.beldevia.feature.screens.bills_v2.history.data.network.SelneRelPageNt
import markers.Documented
import markers.Marked
import markers.Values

interface SelneRelApi {
    /**
     * The path and version 2.8 come from annotations. The whole filter object is the one marked
     * argument.
     */
    @Documented("/client_api/v2/payment/user_billing_history/")
    @Values("version: 2.8")
    suspend fun getBillingHistory(
        @Marked gardaZoNt: BillsFiltersNt
    ): SelneRelPageNt
}
