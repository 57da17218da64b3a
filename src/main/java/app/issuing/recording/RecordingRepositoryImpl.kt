/*
 * Handles key-issue recordings through two APIs. Cancelling posts the recording id. Changing
 * fetches key-issue details and maps them. Creating cancels the appeal with that id, reads the
 * current profile's id, asks for the key service at that premise, and then books a recording for
 * the given date. These steps run in order, so an exception at any step stops the ones after it.
 */
package app.issuing.recording

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.net.awaitCall
import com.beldevia.data.model.domain.issuing_keys.RecordingChange
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import recording.mapping.toRecordingChange
import recording.mapping.toRecordingCreate
import com.beldevia.data.model.network.issuing_key.RecordingCreateBody
import com.beldevia.data.model.network.service_requests.CancelAppealResponse
import com.beldevia.feature.screens.issuing_keys.change_recording.data.network.RecordingChangeParams
import issuekey.api.KeyIssueApi
import java.util.Date

class RecordingRepositoryImpl(
    private val api: KeyIssueApi,
    private val appApi: ClientApi,
    private val premiseRepository: AccountRepository
) : RecordingRepository {
    override suspend fun cancelAppeal(recordingId: String) {
        // Only the recording id is set; the other two fields stay null.
        val nt = CancelAppealResponse(recordingId, null, null)
        awaitCall(appApi.cancelAppeal(nt))
    }

    override suspend fun changeRecording(recordingId: String): RecordingChange {
        val response = api.getKeyIssueDetail(
            RecordingChangeParams(id = recordingId)
        )

        return response.toRecordingChange()
    }

    override suspend fun createRecording(recordingId: String, date: Date): RecordingCreate {
        // This runs first, so if a later step throws, the appeal stays cancelled and no new
        // recording is made.
        cancelAppeal(recordingId)

        // The profile's id is used as the premiseId for both calls below.
        val premise = premiseRepository.fetchProfile().id
        val response = appApi.getKeyService(
            premiseId = premise,
            version = "2.8"
        )

        // A null serviceId is sent as an empty string rather than stopping the request.
        return appApi.createKeyIssueRecording(
            request = RecordingCreateBody(
                premiseId = premise,
                id = response.serviceId.orEmpty(),
                dateTime = date
            )
        ).toRecordingCreate()
    }
}
