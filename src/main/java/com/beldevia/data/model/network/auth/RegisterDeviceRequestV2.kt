/*
 * Holds a device registration body for Moshi: properties marked with @Json use the given
 * snake_case key, the others use their own names, and every property is non-null, so each key must
 * be present.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true asks Moshi's code generation to produce the JSON adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class RegisterDeviceRequestV2(
    val token: String,
    @Json(name = "app_id")
    val appId: String,
    val brand: String,
    val manufacturer: String,
    val model: String,
    @Json(name = "os_name")
    val osName: String,
    @Json(name = "os_version")
    val osVersion: String,
    @Json(name = "sdk_version")
    val sdkVersion: String,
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
