/*
 * Reads the profile's address, lists the favorite cameras of the profile's premise, and adds or
 * removes one camera from favorites through the client API.
 */
package app.camera2

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.net.awaitCall
import com.beldevia.data.model.domain.cameras.CameraPreview
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.cameras.CameraFavoriteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Camera repository implementation
class CameraRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : SyncSource {

    override suspend fun start() = premiseRepository.fetchProfile().address

    override suspend fun stop(): List<CameraPreview> {
        // The premise id comes from a fresh fetchProfile call; the request asks only for favorites
        // and is mapped to domain before its cameras are returned.
        val cameraList = api.getAllCamerasList(
            premiseId = premiseRepository.fetchProfile().id,
            isFavorite = true
        ).toDomain()
        return cameraList.cameras
    }

    override suspend fun fetchPage(
        id: Int,
        isFavorite: Boolean
    ) {
        // Runs on the IO dispatcher; true adds the camera id to favorites, false removes it, and
        // awaitCall waits for the chosen call.
        withContext(Dispatchers.IO) {
            val body = CameraFavoriteRequest(id)
            val call = when (isFavorite) {
                true -> api.addCameraToFavorites(body)
                else -> api.removeCameraFromFavorites(body)
            }

            awaitCall(call)
        }
    }
}
