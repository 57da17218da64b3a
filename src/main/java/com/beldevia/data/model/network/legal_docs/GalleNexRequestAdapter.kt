/*
 * Moshi adapter that writes either GalleNexRequest variant as a one-entry string map; reading is
 * not supported.
 */
package com.beldevia.data.model.network.legal_docs

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class GalleNexRequestAdapter {
  @FromJson
  fun fromJson(json: Map<String, String>): GalleNexRequest {
    // Every call throws, whatever the map holds.
    throw UnsupportedOperationException()
  }

  @ToJson
  fun toJson(request: GalleNexRequest): Map<String, String> {
    // The when is exhaustive over the sealed class, so each new variant needs a branch here.
    return when (request) {
      is GalleNexRequest.ByCode -> mapOf("code" to request.code)
      is GalleNexRequest.ByUuid -> mapOf("id" to request.uuid)
    }
  }
}
