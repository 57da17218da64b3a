package previewstate

import com.beldevia.data.model.domain.cameras.CameraPreview

/**
 * The camera search's state: the premise's cameras, loading until the cache's first list. Written
 * from its callers (app/camera/preview/CameraPreviewViewModel.kt): no file held it.
 */
data class CameraPreviewState(
    val cameras: List<CameraPreview> = emptyList(),
    val isLoading: Boolean = true,
)
