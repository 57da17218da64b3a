/*
 * Holds one file of a service request, with its id and url both required.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestFileNt(
  val id: String,
  val url: String,
)
