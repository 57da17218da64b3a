/*
 * Describes a device and app install as a JSON request body, written by a Moshi-generated adapter
 * with snake_case keys for most properties.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are non-null; token, brand, manufacturer and model keep their names, while the build
 * number is a JSON number and both service flags are booleans.
 */
@JsonClass(generateAdapter = true)
data class RegisterDeviceRequest(
    val token: String,
    @Json(name = "app_id")
    val appId: String,
    val brand: String,
    val manufacturer: String,
    val model: String,
    @Json(name = "system_name")
    val systemName: String,
    @Json(name = "system_version")
    val systemVersion: String,
    @Json(name = "unique_id")
    val uniqueId: String,
    @Json(name = "installer_package_name")
    val installerPackageName: String,
    @Json(name = "application_version")
    val applicationVersion: String,
    @Json(name = "application_build_number")
    val applicationBuildNumber: Int,
    @Json(name = "has_google_services")
    val hasGoogleServices: Boolean,
    @Json(name = "has_huawei_services")
    val hasHuaweiServices: Boolean
)
