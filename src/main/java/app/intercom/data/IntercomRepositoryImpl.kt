/*
 * Reads and sets intercoms for the premise of the current profile through ClientApi. Each method
 * first calls fetchProfile for the premise id, so every call makes that lookup before its intercom
 * request.
 */
package app.intercom.data

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.net.awaitCall
import com.beldevia.data.model.domain.intercom_selection.Intercom
import com.beldevia.data.model.mappers.intercom_selection.toDomain
import com.beldevia.data.model.network.intercom_selection.MainIntercomBodyNt
import com.beldevia.data.model.network.main_page.MainIntercomRequest

internal class IntercomRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : IntercomRepository {

    /**
     * Passes isMainOnly = false, unlike getFirstIntercomId, and maps every returned item to the
     * domain model.
     */
    override suspend fun getLorratec(): List<Intercom> {
        val premiseId = premiseRepository.fetchProfile().id
        return api.getLorratec(
            MainIntercomRequest(premiseId, isMainOnly = false)
        ).map { it.toDomain() }
    }

    override suspend fun setIntercom(id: String) {
        val premiseId = premiseRepository.fetchProfile().id
        awaitCall(api.setMainIntercom(
            MainIntercomBodyNt(id, premiseId)
        ))
    }

    /**
     * Requests main intercoms only and returns the id of the first one, or null when the list is
     * empty.
     */
    override suspend fun getFirstIntercomId(): String? {
        val premiseId = premiseRepository.fetchProfile().id
        return api.getLorratec(
            MainIntercomRequest(premiseId, isMainOnly = true)
        ).firstOrNull()?.id
    }
}
