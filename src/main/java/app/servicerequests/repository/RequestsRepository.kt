package app.servicerequests.repository

import com.beldevia.data.model.domain.chat.ChatInfo
import com.beldevia.data.model.domain.requests.AccidentDispatcherInfo
import com.beldevia.data.model.domain.requests.ReasonToCall
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.beldevia.data.model.domain.requests.ServiceRequestDetails
import kotlinx.coroutines.flow.Flow

/**
 * The user's service requests: the stored list per premise, their details, chats and cancellation.
 * [ServiceRequestRepositoryImpl] implements it.
 */
interface RequestsRepository {
    fun observeServiceRequests(premiseId: String): Flow<List<ServiceRequest>>

    suspend fun checkRequest(id: String, ratedManagementCompany: Boolean, comments: String)

    suspend fun cancelServiceRequest(id: String, premiseId: String, interactionWithResponsePlan: Boolean)

    suspend fun getServiceRequestDetails(id: String): ServiceRequestDetails

    /** The chat of the request, created on the server when it has none yet. */
    suspend fun createChat(id: String): ChatInfo

    fun hideServiceRequest(id: String)

    suspend fun getAccidentDispatcherInfo(): AccidentDispatcherInfo

    suspend fun getCancellationReasons(serviceId: String): List<ReasonToCall>

    suspend fun cancelAppeal(
        id: String,
        premiseId: String,
        reason: String,
        comment: String,
        interactionWithReasonsPlan: Boolean
    )

    suspend fun refreshRequests(premiseId: String, interactionWithResponsePlan: Boolean)
}
