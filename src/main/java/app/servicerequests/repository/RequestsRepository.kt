package app.servicerequests.repository

import com.beldevia.data.model.domain.chat.ChatInfo
import com.beldevia.data.model.domain.requests.AccidentDispatcherInfo
import com.beldevia.data.model.domain.requests.CancellationReason
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.beldevia.data.model.domain.requests.ServiceRequestDetails
import kotlinx.coroutines.flow.Flow

/**
 * Service requests (appeals) of a premise: the stored list, details, chat, check and cancellation.
 * Implemented by [ServiceRequestRepositoryImpl].
 */
interface RequestsRepository {
    fun observeServiceRequests(premiseId: String): Flow<List<ServiceRequest>>

    suspend fun checkRequest(id: String, ratedManagementCompany: Boolean, comments: String)

    suspend fun cancelServiceRequest(id: String, premiseId: String, interactionWithResponsePlan: Boolean)

    suspend fun getServiceRequestDetails(id: String): ServiceRequestDetails

    suspend fun createChat(id: String): ChatInfo

    fun hideServiceRequest(id: String)

    suspend fun getAccidentDispatcherInfo(): AccidentDispatcherInfo

    suspend fun getCancellationReasons(serviceId: String): List<CancellationReason>

    suspend fun cancelAppeal(
        id: String,
        premiseId: String,
        reason: String,
        comment: String,
        interactionWithReasonsPlan: Boolean
    )

    suspend fun refreshRequests(premiseId: String, interactionWithResponsePlan: Boolean)
}
