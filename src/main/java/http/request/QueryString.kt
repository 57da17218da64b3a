/*
 * Holds a name/value query parameter for JSON output; fromUrl turns a URL's query into one entry
 * per parameter.
 */
package http.request

import json.JsonName
import network.RequestUrl

data class QueryString(
  @JsonName("name") val name: String,
  @JsonName("value") val value: String,
  @JsonName("comment") val comment: String? = null,
) {

  companion object {
    fun fromUrl(url: RequestUrl): List<QueryString> {
      // Indexes 0 until querySize, so order and repeated names are kept, and a null parameter
      // value becomes an empty string.
      return List(url.querySize()) {
        QueryString(
          name = url.queryParameterName(it),
          value = url.queryParameterValue(it).orEmpty(),
        )
      }
    }
  }
}
