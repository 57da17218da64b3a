/*
 * Pairs a payload of type T with the error code and message required by SmartResponse.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartDevicesResponseNt<T>(
  override val error: Int,
  override val message: String,
  val data: T
) : SmartResponse
