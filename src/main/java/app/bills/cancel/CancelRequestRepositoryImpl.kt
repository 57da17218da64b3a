/*
 * Implements CancelApi on top of CancelRequestApi: cancel reasons are fetched and mapped to domain
 * objects, and a cancel submission runs the API call through awaitCall.
 */
package app.bills.cancel

import app.bills.cancelrequest.CancelRequestApi
import app.cancelrequest.mapping.toDomain
import app.net.awaitCall
import com.beldevia.feature.screens.bills.cancel_request.data.network.CancelServiceRequest
import reasons.CancelRequestReason

class CancelRequestRepositoryImpl(private val api: CancelRequestApi) : CancelApi {
    override suspend fun cancelBill(appealId: String): List<CancelRequestReason> {
        // The appealId is passed through to the reasons request unchanged.
        return api.fetchCancelReasons(appealId)
            .map { it.toDomain() }
    }

    override suspend fun submitCancel(request: CancelServiceRequest){
        awaitCall(api.cancelRequest(request))
    }

}
