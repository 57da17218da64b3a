package app.cameras4

import com.beldevia.data.model.domain.cameras.NamedCameraGroup

/**
 * The premise's cameras: favourite toggle, the premise's address, the cameras grouped by name.
 */
interface PagedDataSource {

	suspend fun fetchPage(cameraId: Int, favorite: Boolean)
    suspend fun refresh(): String
	suspend fun clearCache(): List<NamedCameraGroup>
}
