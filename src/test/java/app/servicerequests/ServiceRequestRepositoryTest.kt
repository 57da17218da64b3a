package app.servicerequests

import app.api.ClientApi
import app.db.migrations.PropertyDao
import app.db.migrations.SentCodeDao2
import app.servicerequests.repository.RequestsRepository
import app.servicerequests.repository.ServiceRequestRepositoryImpl
import com.beldevia.data.model.db.ServiceRequestDb
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.data.model.network.service_requests.CompanyLinkNt
import com.beldevia.data.model.network.service_requests.OutageCodeNt
import com.beldevia.data.model.network.service_requests.OutageEventNt
import com.beldevia.data.model.network.service_requests.OutageListNt
import com.beldevia.data.model.network.service_requests.OutageStatusNt
import com.beldevia.data.model.network.service_requests.OutageTypeNt
import com.beldevia.data.model.network.service_requests.ResourceClientNt
import com.beldevia.data.model.network.service_requests.ServiceRequestNt
import com.beldevia.data.model.network.service_requests.ServiceRequestParent
import com.beldevia.data.model.network.service_requests.ServiceRequestStatusNt
import com.beldevia.data.model.network.service_requests.ServiceRequestStatusType
import com.beldevia.data.model.network.service_requests.ServiceRequestsResponse
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The stored request list of a premise as the repository refreshes it from the server: appeals
 * newest first, outages (only with the outages flag) ahead of them.
 */
class ServiceRequestRepositoryTest {
    // Appeals and outages are fetched in parallel on the IO dispatcher.
    private val calls = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val rows = MutableStateFlow<List<ServiceRequestDb>>(emptyList())

    private fun appeal(id: String, date: Long) = ServiceRequestNt(
        id = id, number = id, text = null, date = date,
        status = ServiceRequestStatusNt(ServiceRequestStatusType.IN_PROGRESS, "In progress"),
        service = ServiceRequestParent("s", "Cleaning"), feedback = null, chat = null,
        datePlannedCompletion = null, dateCompletion = null, overdueDays = null,
        dateSpecialistArrival = null, isRateAwaiting = null,
    )

    private val outage = OutageEventNt(
        id = 7, type = OutageTypeNt(OutageCodeNt.PLANNED), title = "Water", deactivationDate = Date(),
        activationDate = Date(), isExtended = false, company = CompanyLinkNt("Vodokanal"),
        status = OutageStatusNt.PLANNED, resource = ResourceClientNt("Water", null), details = "", phone = "",
    )

    private val api = Proxy.newProxyInstance(ClientApi::class.java.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
        calls += "${method.name}(${args[0]})"
        when (method.name) {
            "getServiceApplications" -> ServiceRequestsResponse(listOf(appeal("old", 1_000), appeal("new", 2_000)))
            "getOutages" -> OutageListNt(listOf(outage))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ClientApi

    private val dao = object : SentCodeDao2 {
        override fun deleteAll() { rows.value = emptyList() }
        override fun observeByPremiseId(premiseId: String): Flow<List<ServiceRequestDb>> =
            rows.map { list -> list.filter { it.premiseId == premiseId } }
        override suspend fun insertAll(list: List<ServiceRequestDb>) { rows.value += list }
        override fun setSeen(id: String, seen: Boolean) = Unit
        override fun updateChatId(id: String, chatId: String) = Unit
        override suspend fun replaceAll(list: List<ServiceRequestDb>) { rows.value = list }
    }

    private val repository: RequestsRepository = ServiceRequestRepositoryImpl(
        api, dao, Proxy.newProxyInstance(PropertyDao::class.java.classLoader, arrayOf(PropertyDao::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as PropertyDao
    )

    @Test
    fun `without the outages flag only the premise's appeals are stored, newest first`() = runBlocking {
        repository.refreshRequests("p1", interactionWithResponsePlan = false)

        assertEquals(listOf("getServiceApplications(p1)"), calls)
        assertEquals(listOf("new", "old"), repository.observeServiceRequests("p1").first().map { it.id })
    }

    @Test
    fun `with the outages flag the premise's outages head the list`() = runBlocking {
        repository.refreshRequests("p1", interactionWithResponsePlan = true)

        val stored = repository.observeServiceRequests("p1").first()
        assertTrue(calls.contains("getOutages(p1)"))
        assertEquals(listOf("7", "new", "old"), stored.map { it.id })
        assertEquals(ServiceRequestState.WAITING, stored.first().state)
    }
}
