/*
 * Holds a JSON request body entry whose key names are fixed by JsonName; the secondary constructor
 * builds one from a captured Chucker HTTP transaction.
 */
package http.request

import params.PostParams
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import json.JsonName

data class PostData(
  @JsonName("mimeType") val mimeType: String,
  @JsonName("params") val params: PostParams? = null,
  @JsonName("text") val text: String? = null,
  @JsonName("comment") val comment: String? = null,
) {

  /**
   * A missing request content type falls back to application/octet-stream, the body is kept as raw
   * text, and params stays null.
   */
  constructor(transaction: HttpTransaction) : this(
    mimeType = transaction.requestContentType ?: "application/octet-stream",
    text = transaction.requestBody,
  )
}
