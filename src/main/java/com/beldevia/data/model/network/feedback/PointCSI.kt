/*
 * Describes one rated CSI point. Moshi pairs it with PointCSIJsonAdapter, which reads pollCSI from
 * the "csi_poll" key.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointCSI(
  val id: String,
  val name: String,
  val rating: NtRatingType,
  val image: ImageCSI?,
  @Json(name = "csi_poll") val pollCSI: PollCSI
)
