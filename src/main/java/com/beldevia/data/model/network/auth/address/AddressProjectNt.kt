/*
 * Moshi model with a required id and name and an optional integer order.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressProjectNt(
  val id: String,
  val name: String,
  val order: Int?,
)
