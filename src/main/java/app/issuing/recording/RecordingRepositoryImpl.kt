package app.issuing.recording

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.net.awaitCall
import app.mappers.issuingkey.toRecordingChange
import app.mappers.issuingkey.toRecordingCreate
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
        // Only the recording id is sent; the other two fields stay null.
        val nt = CancelAppealResponse(recordingId, null, null)
        appApi.cancelAppeal(nt).awaitCall()
    }

    /**
     * Despite its name, this only reads the key-issue detail and changes nothing.
     */
    override suspend fun changeRecording(recordingId: String): RecordingChange {
        val response = api.getKeyIssueDetail(
            RecordingChangeParams(recordingId = recordingId)
        )

        return response.toRecordingChange()
    }

    /**
     * The existing appeal is cancelled first; if that call throws, no new recording is created.
     */
    override suspend fun createRecording(recordingId: String, date: Date): RecordingCreate {
        cancelAppeal(recordingId)

        // The profile id serves as premiseId for both the service lookup and the create body.
        val premise = premiseRepository.fetchProfile().id
        val response = appApi.getKeyService(
            premiseId = premise,
            moduleVersion = "2.8"
        )

        return appApi.createRecording(
            body = RecordingCreateBody(
                premiseId = premise,
                serviceId = response.serviceId.orEmpty(),
                date = date
            )
        ).toRecordingCreate()
    }
}
