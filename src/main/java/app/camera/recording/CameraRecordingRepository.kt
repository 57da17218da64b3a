package app.camera.recording

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.domain.cameras.CameraRecordingServiceResponse
import com.beldevia.data.model.mappers.toDomain

/**
 * The video-archive request service of the current premise (the server's
 * `video_archive_request`), as the cameras page's order-recording section offers it. Written from
 * its caller (app/camera/CameraRecordingViewModel.kt): no file held it.
 */
class CameraRecordingRepository(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) {
    suspend fun getRecording(): CameraRecordingServiceResponse =
        api.requestVideoArchive(premiseRepository.fetchProfile().id).toDomain()
}
