/*
 * Maps the version-two network update description onto the domain SmartSoftwareInfo, copying most
 * fields one for one.
 */
package com.beldevia.data.model.mappers.update

import com.beldevia.data.model.domain.smart.SmartSoftwareInfo
import com.beldevia.data.model.network.update.UpdateSoftwareInfoV2Nt

fun UpdateSoftwareInfoV2Nt.toDomain() = SmartSoftwareInfo(
    latestVersion = latestVersion,
    apkFile = apkFile?.url,
    hash = hash,
    minSystemVersion = minSdkVersion,
    minBuilderNumber = minBuilderNumber,
    minVersion = minVersion,
    latestBuildNumber = latestBuildNumber,
    storeUrl = storeUrl,
)
