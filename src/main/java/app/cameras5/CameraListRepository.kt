/*
 * Keeps the camera preview list for the signed-in account's premise in a state flow, where null
 * means it has not been loaded. The list is fetched from the API on first demand or on an explicit
 * reload. A favorite change is sent to the server first, then patched into the cached entry. If
 * the camera is missing from the cache, the whole list is reloaded instead.
 */
package app.cameras5

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.domain.cameras.CameraPreviewList
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.cameras.CameraFavoriteRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2
import app.net.awaitCall

class CameraListRepository(
    private val premiseRepository: AccountRepository,
    private val api: ClientApi
) : CameraCacheRepository {
    /**
     * Only ensureCamerasLoaded takes this lock, so concurrent first loads fetch once, while direct
     * loadCameras calls are not serialized.
     */
    private val mutex = Mutex()
    private val camerasState = MutableStateFlow<CameraPreviewList?>(null)

    private suspend fun updateFavoriteInList(
        list: CameraPreviewList,
        id: Int,
        favorite: Boolean,
    ) {
        // The id is checked against the passed snapshot, but the patch is applied to the latest
        // state.
        if (list.cameras.any { it.id == id }) {
            camerasState.update { currentCameras ->
                val current = currentCameras ?: list
                val newCameras = current.cameras
                    .map { if (it.id == id) it.copy(isFavorite = favorite) else it }
                current.copy(cameras = newCameras)
            }
        } else {
            // The cached list no longer matches the server, so reload it
            loadCameras()
            Logger2.i("${CameraListRepository::class.java} camera not found, update data")
        }
    }

    private suspend fun refreshCameras(
        id: Int,
        favorite: Boolean,
    ) {
        // With nothing cached there is nothing to patch, so a full load runs.
        camerasState.value
            ?.let { updateFavoriteInList(it, id, favorite) }
            ?: loadCameras()
    }

    override suspend fun setFavorite(id: Int, favorite: Boolean) {
        val requestModel = CameraFavoriteRequest(id)
        val call = if (favorite) {
            api.addCameraToFavorites(requestModel)
        } else {
            api.removeCameraFromFavorites(requestModel)
        }
        // If this throws, the cache is left unchanged.
        awaitCall(call)
        refreshCameras(id, favorite)
    }

    override fun getCamerasFlow(): Flow<CameraPreviewList?> = flow {
        // Load failures are only logged, so collectors still receive the state, possibly null.
        try {
            if (camerasState.value == null) {
                ensureCamerasLoaded()
            }
        } catch (e: Exception) {
            Logger2.i("Error while getting cameras data: ", e)
        }
        emitAll(camerasState)
    }

    override suspend fun loadCameras(): CameraPreviewList {
        val account = premiseRepository.fetchProfile()
        val networkModel = api.getPremiseCameras(account.id)
        val cameras = networkModel.toDomain()
        camerasState.update { cameras }
        return cameras
    }

    override suspend fun ensureCamerasLoaded(): CameraPreviewList = mutex.withLock {
        // The state is checked again under the lock, so a caller that waited reuses a list that
        // has just been loaded.
        camerasState.value ?: loadCameras()
    }
}
