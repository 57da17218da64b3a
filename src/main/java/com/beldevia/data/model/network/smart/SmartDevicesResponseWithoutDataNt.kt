/*
 * Holds just the error code and message that SmartResponse requires, for replies carrying no
 * payload.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartDevicesResponseWithoutDataNt(
  override val error: Int,
  override val message: String
) : SmartResponse
