/*
 * Streams only the favorite cameras from the camera cache. Null cache emissions are skipped, and
 * each non-null snapshot is filtered by its isFavorite flag.
 */
package app.cameras6

import app.cameras5.CameraCacheRepository
import com.beldevia.data.model.domain.cameras.CameraPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class FavoriteCamerasFlowSource(
    private val camerasCacheRepository: CameraCacheRepository,
) : ProfileRepository {
    override fun observeFavoriteCameras(): Flow<List<CameraPreview>> =
        camerasCacheRepository.getCamerasFlow().filterNotNull().map { cameras ->
            cameras.cameras.filter { it.isFavorite }
        }
}
