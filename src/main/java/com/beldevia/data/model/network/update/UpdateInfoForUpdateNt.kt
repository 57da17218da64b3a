/*
 * Wraps one required string, read from the JSON key installer_package_name, as appName.
 */
package com.beldevia.data.model.network.update

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInfoForUpdateNt(
  @Json(name = "installer_package_name") val appName: String
)
