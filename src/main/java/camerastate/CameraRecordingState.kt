package camerastate

import com.beldevia.data.model.domain.cameras.CameraRecordingServiceResponse

/**
 * The cameras page's order-recording section: the premise's video-archive service, loading until
 * the server answers. Written from its callers (app/camera/CameraRecordingViewModel.kt,
 * app/ui/shimmer/OrderRecordingSectionUi.kt): no file held it.
 */
data class CameraRecordingState(
    val response: CameraRecordingServiceResponse? = null,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
)
