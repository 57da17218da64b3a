package favoritestate

import com.beldevia.data.model.domain.cameras.CameraPreview

/**
 * The favourite cameras page (cameras.favorites.FavoriteCamerasViewModel): loading, the premise's
 * address as the title, and the favourite cameras (null until loaded).
 */
data class FavoriteCamerasState(
    val isLoading: Boolean = false,
    val title: String = "",
    val cameras: List<CameraPreview>? = null,
)
