package app.cameras5

import com.beldevia.data.model.domain.cameras.CameraPreviewList
import kotlinx.coroutines.flow.Flow

/**
 * The premise's cameras, loaded once and kept for every screen that shows them (implemented by
 * [CameraListRepository]). Written from its callers: no file held it.
 */
interface CameraCacheRepository {
    suspend fun setFavorite(id: Int, favorite: Boolean)

    /** The cached list and its later changes; null until a load succeeds. */
    fun getCamerasFlow(): Flow<CameraPreviewList?>

    /** Loads the list from the server and replaces the cache. */
    suspend fun loadCameras(): CameraPreviewList

    /** The cached list, loaded first when nothing is cached. */
    suspend fun ensureCamerasLoaded(): CameraPreviewList
}
