/*
 * Moshi model holding an id, name, code and optional image; its adapter is generated.
 */
package com.beldevia.data.model.network.auth.address

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddressMiriTroNt(
  val id: String,
  val name: String,
  val code: String,
  val image: ImageNt?,
)
