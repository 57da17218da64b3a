/*
 * Implements PagedDataSource on top of ClientApi and AccountRepository: one method adds or removes
 * a favorite camera, one returns the profile address, and one loads the profile's cameras split
 * into named groups.
 */
package app.cameras4

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.net.awaitCall
import com.beldevia.data.model.domain.cameras.NamedCameraGroup
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.cameras.CameraFavoriteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : PagedDataSource {

    /**
     * The favorite flag picks the add or remove call, and both get the same request built from
     * cameraId; the work runs on Dispatchers.IO and only waits for the call to finish.
     */
    override suspend fun fetchPage(cameraId: Int, favorite: Boolean): Unit = withContext(Dispatchers.IO) {
        val request = CameraFavoriteRequest(cameraId)
        val call = if (favorite) {
            api.addCameraToFavorites(request)
        } else {
            api.removeCameraFromFavorites(request)
        }
        awaitCall(call)
    }

    override suspend fun refresh(): String {
        val premise = premiseRepository.fetchProfile()
        return premise.address
    }

    override suspend fun clearCache(): List<NamedCameraGroup> {
        val homeId = premiseRepository.fetchProfile().id
        // The profile id is fetched again on each call, so no premise id is kept here; cameras in
        // groups A, B, A yield two groups, A holding two cameras, then B.
        val response = api.getPremiseCameras(homeId).toDomain()
        // Группируем камеры по имени группы, сохраняя порядок появления групп.
        return response.cameras
            .groupBy { it.groupName }
            .map { (groupName, cameras) ->
                NamedCameraGroup(
                    groupName,
                    cameras
                )
            }
    }
}
