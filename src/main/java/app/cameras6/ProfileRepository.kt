package app.cameras6

import com.beldevia.data.model.domain.cameras.CameraPreview
import kotlinx.coroutines.flow.Flow

/**
 * The favourite cameras of the camera cache (implemented by [FavoriteCamerasFlowSource]).
 * Written from its callers: no file held it.
 */
interface ProfileRepository {
    fun observeFavoriteCameras(): Flow<List<CameraPreview>>
}
