/*
 * Fetches the cameras for the current profile's id and converts the response into camera section
 * entries.
 */
package app.mainpage2

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.main_page.toCamerasSectionList

internal class CamerasRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : CamerasRepository {

    override suspend fun getCameras(): List<com.beldevia.data.model.domain.main_page.SectionCamera> {
        // The profile lookup runs first and the camera request second. An exception from either
        // step propagates unchanged.
        return api.getPremiseCameras(premiseRepository.fetchProfile().id).toCamerasSectionList()
    }
}
