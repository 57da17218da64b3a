/*
 * Plain class rather than a data class, so instances compare by reference, not content; every
 * field is nullable.
 */
package com.beldevia.data.model.domain.smart

class SmartSoftwareInfo(
    val latestVersion: String?,
    val apkFile: String?,
    val hash: String?,
    val minSystemVersion: Int?,
    val minBuilderNumber: Int?,
    val minVersion: String?,
    val latestBuildNumber: Int?,
    val storeUrl: String?
)
