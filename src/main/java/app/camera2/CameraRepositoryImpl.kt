package app.camera2

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.net.await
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

    override suspend fun stop(): List<Camera> {
        // Each call fetches the profile again to get the premise id, then requests cameras with
        // topHealthy set.
        val cameraList = api.getCameras(
            premiseId = premiseRepository.fetchProfile().id,
            topHealthy = true
        ).toDomain()
        return cameraList.cameras
    }

    override suspend fun fetchPage(
        id: Int,
        isFavorite: Boolean
    ) {
        // Adds the camera to favorites when isFavorite is true, otherwise removes it, running the
        // request on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val body = CameraFavoriteRequest(id)
            val call = when (isFavorite) {
                true -> api.addCameraToFavorites(body)
                else -> api.removeCameraFromFavorites(body)
            }

            call.await()
        }
    }
}
