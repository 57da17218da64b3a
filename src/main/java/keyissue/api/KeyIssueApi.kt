/*
 * Retrofit interface that posts a key-issue detail request body and suspends until the network
 * response is parsed.
 */
package keyissue.api

import com.beldevia.feature.screens.issuing_keys.data.network.KeyIssueServiceNt
import com.beldevia.feature.screens.issuing_keys.data.network.KeyIssueServiceParams
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface KeyIssueApi {
    /**
     * Adds a fixed version header to every call of this endpoint.
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/services/key_issue/detail/")
    suspend fun fetchKeyIssueDetail(@Body request: KeyIssueServiceParams): KeyIssueServiceNt
}
