/*
 * Models a request that names its target either by UUID, serialized as "id", or by code.
 */
package com.beldevia.data.model.network.legal_docs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class GalleNexRequest {
  @JsonClass(generateAdapter = true)
  data class ByUuid(@Json(name = "id") val uuid: String) : GalleNexRequest()
  @JsonClass(generateAdapter = true)
  data class ByCode(@Json(name = "code") val code: String) : GalleNexRequest()
}
