package app.favorites.state

import com.beldevia.data.model.domain.cameras.CameraPreview

/**
 * Data for one favorites section.
 * [loading] is a flag indicating the progress.
 */
data class FavoritesSectionState(
    val data: List<CameraPreview> = emptyList(),
    val loading: Boolean = true
)
