package issuekey.api

import com.beldevia.data.model.network.issuing_key.RecordingChangeNt
import com.beldevia.feature.screens.issuing_keys.change_recording.data.network.RecordingChangeParams
import markers.a_2
import markers.k_2
import markers.o_2

/**
 * The request type comes from the recording-change feature, and the response is a
 * RecordingChangeNt.
 */
interface KeyIssueApi {

    @o_2("/client_api/v2/tickets/key_issue/detail/")
    @k_2("version: 2.7")
    suspend fun getKeyIssueDetail(
        @a_2 request: RecordingChangeParams,
    ): RecordingChangeNt
}
