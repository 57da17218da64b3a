/*
 * Holds update metadata: an APK file, its hash, the minimum and latest build numbers and versions,
 * a store URL, and OS and SDK minimums. Every field is nullable, so any of them may be absent.
 */
package com.beldevia.data.model.network.update

import com.beldevia.data.model.network.FileResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateSoftwareInfoV2Nt(
    @Json(name = "apk_file") val apkFile: FileResponse?,
    @Json(name = "hash") val hash: String?,
    @Json(name = "min_build_number") val minBuilderNumber: Int?,
    @Json(name = "min_version") val minVersion: String?,
    @Json(name = "latest_build_number") val latestBuildNumber: Int?,
    @Json(name = "latest_version") val latestVersion: String?,
    @Json(name = "store_url") val storeUrl: String?,
    @Json(name = "min_os_version") val minOsVersion: Int?,
    @Json(name = "min_sdk_version") val minSdkVersion: Int?,
)
