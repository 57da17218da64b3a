package app.bills.cancel

import com.beldevia.feature.screens.bills.cancel_request.data.network.CancelServiceRequest
import reasons.CancelRequestReason

interface CancelApi {
    suspend fun cancelBill(appealId: String): List<CancelRequestReason>
    /**
     * Both calls follow the Kotlin suspend convention and complete through the continuation.
     */
    suspend fun submitCancel(cancelServiceRequest: CancelServiceRequest)
}
