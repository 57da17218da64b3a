/*
 * Opens a bill overlay through the view model's navigator with the given bill info and a fixed
 * string, then clears the loading flag.
 */
package app.serviceconstructor

import app.navigation6.BillScreen
import billing.BillInfoState

internal class SendTagBillInfoEvent(
    private val viewModel: ServiceConstructorViewModel,
    private val billInfo: BillInfoState,
) {

    fun run() {
        viewModel.navigator.showOverlayScreen(
            BillScreen(
                "ServiceConstructorViewModel:tag_bill_info",
                billInfo
            )
        )
        viewModel.isLoading.value = false
    }
}
