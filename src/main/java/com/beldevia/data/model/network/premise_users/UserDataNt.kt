/*
 * Holds one user's name parts and optional photo as exchanged over the network; the JSON key user
 * carries the id.
 */
package com.beldevia.data.model.network.premise_users

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataNt(
  @Json(name = "user") val id: String,
  @Json(name = "first_name") val firstName: String,
  @Json(name = "middle_name") val middleName: String?,
  @Json(name = "last_name") val lastName: String?,
  val photo: ImageNt?
)
