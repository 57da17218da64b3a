/*
 * Models a captured HTTP response body with serialized field names. It is built either from a
 * recorded HttpTransaction or as a shared empty value.
 */
package http.content

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import i9.c_2

data class Content(
    @field:c_2("size") val size: Long? = null,
    @field:c_2("compression") val compression: Int? = null,
    @field:c_2("mimeType") val mimeType: String,
    @field:c_2("text") val text: String? = null,
    @field:c_2("encoding") val encoding: String? = null,
    @field:c_2("comment") val comment: String? = null,
) {
    /**
     * Fills only size, mimeType and text. A missing response content type falls back to
     * application/octet-stream, and the other fields stay null.
     */
    constructor(transaction: HttpTransaction) : this(
        size = transaction.responsePayloadSize,
        mimeType = transaction.responseContentType ?: "application/octet-stream",
        text = transaction.responseBody
    )

    companion object {
        private val EMPTY = Content(
            size = 0,
            compression = 0,
            mimeType = "text/plain",
            text = "",
        )

        // Returns the same EMPTY instance on every call.
        @JvmStatic
        fun empty(): Content = EMPTY
    }
}
