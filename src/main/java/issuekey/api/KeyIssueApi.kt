/*
 * Retrofit interface whose suspend call POSTs RecordingChangeParams as the request body, adds a
 * version header, and decodes the reply into RecordingChangeNt.
 */
package issuekey.api

import com.beldevia.data.model.network.issuing_key.RecordingChangeNt
import com.beldevia.feature.screens.issuing_keys.change_recording.data.network.RecordingChangeParams
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface KeyIssueApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segments in the base URL.
     */
    @POST("/client_api/v2/tickets/key_issue/detail/")
    @Headers("version: 2.7")
    suspend fun getKeyIssueDetail(
        @Body request: RecordingChangeParams,
    ): RecordingChangeNt
}
