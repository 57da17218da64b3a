/*
 * Keeps a local database copy of a premise's service requests in sync with the remote API and
 * exposes it as a flow of domain models. Actions that finish or cancel a request call the API
 * first and then run refreshRequests. That method fetches appeals, and outages when asked, at the
 * same time, and passes the merged rows to requestsDao.replaceAll. Observers read through
 * RequestsFlow, which wraps the DAO flow and maps each emitted list. Chat creation writes the new
 * chat id onto the stored request, and dispatcher info needs a selected property in propertyDao.
 */
package app.servicerequests.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.api.ClientApi
import app.db.migrations.PropertyDao
import app.db.migrations.SentCodeDao2
import app.net.awaitCall
import com.beldevia.data.model.db.ServiceRequestDb
import com.beldevia.data.model.domain.chat.ChatInfo
import com.beldevia.data.model.domain.requests.AccidentDispatcherInfo
import com.beldevia.data.model.domain.requests.CancellationReason
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.beldevia.data.model.domain.requests.ServiceRequestDetails
import com.beldevia.data.model.mappers.chat.toDomain
import com.beldevia.data.model.mappers.servicerequests.toDb
import com.beldevia.data.model.mappers.servicerequests.toDomain
import com.beldevia.data.model.mappers.servicerequests.toRequestDb
import com.beldevia.data.model.network.chat.CheckRequest
import com.beldevia.data.model.network.service_requests.CancelAppealResponse

/**
 * RequestsRepository implementation that connects to the given [api].
 */
class ServiceRequestRepositoryImpl(
    private val api: ClientApi,
    private val requestsDao: SentCodeDao2,
    private val propertyDao: PropertyDao
) : RequestsRepository {

    override fun observeServiceRequests(premiseId: String): Flow<List<ServiceRequest>> {
        // Each collector of the returned flow collects the DAO flow, and RequestsFlowCollector
        // converts every emitted list to domain models.
        return RequestsFlow(
            requestsDao.observeByPremise(premiseId)
        )
    }

    override suspend fun checkRequest(id: String, ratedManagementCompany: Boolean, comments: String) {
        // Unlike finishing or cancelling, no refreshRequests follows, so the stored list is not
        // reloaded here.
        awaitCall(
            api.checkAppeal(
                CheckRequest(
                    id,
                    ratedManagementCompany,
                    comments
                )
            )
        )
    }

    override suspend fun cancelServiceRequest(id: String, premiseId: String, interactionWithResponsePlan: Boolean) {
        awaitCall(api.finishAppeal(id))
        // The refresh runs only after the finish call returns; if awaitCall throws, the stored
        // list stays unchanged.
        refreshRequests(premiseId, interactionWithResponsePlan)
    }

    override suspend fun getServiceRequestDetails(id: String): ServiceRequestDetails {
        return api.getServiceRequestDetails(id).toDomain()
    }

    override suspend fun createChat(id: String): ChatInfo {
        val result = api.createAppealChat(id).result
        // The returned chat id is saved on the local request row before the domain chat info is
        // returned.
        requestsDao.updateChatId(id = id, chatId = result.id)

        return result.toDomain()
    }

    override fun hideServiceRequest(id: String) {
        // Only the local row is flagged; no API call is made.
        requestsDao.setHidden(id, true)
    }

    override suspend fun getAccidentDispatcherInfo(): AccidentDispatcherInfo {
        // Without a selected property this throws, and no API call is made.
        val selectedProperty = propertyDao.getSelectedProperty() ?: throw RuntimeException("Premise not selected")
        val propertyNt = api.getProperty(selectedProperty.id)
        val cnt = api.getCompanyAppealReasons(propertyNt.building.id)
        // Takes the first phone whose code is "client_communication". For phones [x,
        // client_communication:P] the result is P. A null account, company or phone list, or no
        // match, gives an empty string.
        val phone = propertyNt.account?.company?.phones?.firstOrNull {
            it.code == "client_communication"
        }?.phone.orEmpty()

        return AccidentDispatcherInfo(phone, cnt.results.map { it.toDomain() })
    }

    /**
     * Returns the reasons that can be selected to cancel a service request.
     */
    override suspend fun getCancellationReasons(serviceId: String): List<CancellationReason> {
        return api.getCancellationReasons(serviceId).map { it.toDomain() }
    }

    /**
     * Cancels the created service request
     *
     * @param id id of service request to be cancelled
     * @param premiseId id of premise;
     *                 will be used to refresh the local stored list of service requests
     * @param comment cancellation comment
     * @param reason cancellation reason
     * @param interactionWithReasonsPlan whether outages are loaded when the list is refreshed
     */
    override suspend fun cancelAppeal(
        id: String,
        premiseId: String,
        reason: String,
        comment: String,
        interactionWithReasonsPlan: Boolean
    ) {
        val request = CancelAppealResponse(
            id = id,
            reasonCode = reason,
            comment = comment
        )
        awaitCall(api.cancelAppeal(request))
        // As in cancelServiceRequest, the refresh only runs once the cancel call has returned.
        refreshRequests(premiseId, interactionWithReasonsPlan)
    }

    /**
     * Fetches the service requests (and outages, if requested) from the server
     * and replaces the locally stored list with them.
     */
    override suspend fun refreshRequests(premiseId: String, interactionWithResponsePlan: Boolean) {
        // Both fetches run concurrently on the IO dispatcher. If either one fails, withContext
        // throws before replaceAll, so the stored rows are left as they were.
        withContext(Dispatchers.IO) {

            val appealsDeffered = async {
                api.getServiceApplications(premiseId)
                    .results
                    .map {
                        // Each appeal is tagged with premiseId, and the list is ordered newest
                        // first by date.
                        it.toDb(premiseId)
                    }
                    .sortedByDescending { it.date }
            }

            val outagesDeffered = async {
                // When outages are not requested, this yields an empty list, so only appeals are
                // stored.
                if (!interactionWithResponsePlan) {
                    listOf()
                } else {
                    api.getOutages(premiseId)
                        .toDomain()
                        .items
                        .map {
                            it.toRequestDb(premiseId)
                        }
                }
            }

            // Outages come before appeals. For example, 2 outages and 3 appeals give 5 rows: the
            // outages first, then the appeals newest first.
            val list = arrayListOf<ServiceRequestDb>().apply {
                addAll(outagesDeffered.await())
                addAll(appealsDeffered.await())
            }

            requestsDao.replaceAll(list)
        }
    }

    /**
     * A Flow that forwards collection to the wrapped DAO flow through a mapping collector, so
     * mapping happens once per emission for each collector.
     */
    private class RequestsFlow(
        private val flow: Flow<List<ServiceRequestDb>>
    ): Flow<List<ServiceRequest>> {
        override suspend fun collect(collector: FlowCollector<List<ServiceRequest>>) {
            flow.collect(
                RequestsFlowCollector(collector)
            )
        }
    }

    private class RequestsFlowCollector(
        private val collector: FlowCollector<List<ServiceRequest>>
    ): FlowCollector<List<ServiceRequestDb>> {
        override suspend fun emit(value: List<ServiceRequestDb>) {
            // Every row in the emitted list is mapped, so an empty list from the DAO is passed on
            // as an empty list.
            collector.emit(value.map(ServiceRequestDb::toDomain))
        }
    }
}
