/*
 * Carries the camera recording service's id and type, both nullable when absent.
 */
package com.beldevia.data.model.domain.cameras

import com.beldevia.data.model.domain.providedservice.ServiceType

data class CameraRecordingServiceResponse(
    val serviceId: String?,
    val serviceType: ServiceType?
)
