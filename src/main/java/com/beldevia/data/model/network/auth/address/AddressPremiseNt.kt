/*
 * Moshi model pairing an id with a required AddressNt and an optional number.
 */
package com.beldevia.data.model.network.auth.address

import com.beldevia.data.model.network.comon.AddressNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressPremiseNt(
  val id: String,
  val address: AddressNt,
  val number: String?,
)
