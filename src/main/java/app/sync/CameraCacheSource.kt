/*
 * Adapts CameraCacheRepository to SyncApi. load hands its page and force flag to setFavorite, and
 * state emits the cameras list of each non-null CameraPreviewList, skipping nulls.
 */
package app.sync

import app.cameras5.CameraCacheRepository
import com.beldevia.data.model.domain.cameras.CameraPreview
import com.beldevia.data.model.domain.cameras.CameraPreviewList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class CameraCacheSource(
    private val camerasCacheRepository: CameraCacheRepository,
) : SyncApi {
    override suspend fun load(page: Int, force: Boolean) {
        camerasCacheRepository.setFavorite(page, force)
    }

    override fun state(): Flow<List<CameraPreview>> =
        camerasCacheRepository.getCamerasFlow().filterNotNull().map { value: CameraPreviewList -> value.cameras }
}
