/*
 * Converts camera network responses into domain objects, with one extension function per response
 * type. The list mapper hands each group and each camera to its own mapper below. The
 * recording-service mapper passes its optional service type to a mapper from the service package,
 * and a null service type stays null.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.cameras.CameraGroup
import com.beldevia.data.model.domain.cameras.CameraPreview
import com.beldevia.data.model.domain.cameras.CameraPreviewList
import com.beldevia.data.model.domain.cameras.CameraRecordingServiceResponse
import com.beldevia.data.model.mappers.service.toDomain
import com.beldevia.data.model.network.CameraGroupNt
import com.beldevia.data.model.network.CameraListNt
import com.beldevia.data.model.network.CameraNt
import com.beldevia.data.model.network.cameras.CameraRecordingServiceResponseNt

fun CameraListNt.toDomain(): CameraPreviewList {
    // Null group or camera lists become empty lists, so callers never get a null collection from
    // this mapper.
    return CameraPreviewList(
        groups = groups?.map { it.toDomain() } ?: emptyList(),
        cameras = cameras?.map { it.toDomain() } ?: emptyList()
    )
}

fun CameraGroupNt.toDomain(): CameraGroup {
    return CameraGroup(id = id, name = name)
}

/**
 * A missing group id becomes -1, and the photo URL is used as the preview.
 */
fun CameraNt.toDomain(): CameraPreview {
    return CameraPreview(
        id = id,
        groupName = groupName,
        isFavorite = favorite,
        name = name,
        technicalName = technicalName,
        preview = photo.url,
        source = link,
        groupId = group ?: -1
    )
}

fun CameraRecordingServiceResponseNt.toDomain(): CameraRecordingServiceResponse {
    return CameraRecordingServiceResponse(
        serviceId,
        serviceType?.toDomain()
    )
}
