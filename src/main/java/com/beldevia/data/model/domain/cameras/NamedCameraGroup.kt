/*
 * Pairs a group name with its camera previews, keyed by name, not id.
 */
package com.beldevia.data.model.domain.cameras

data class NamedCameraGroup(
    val groupName: String,
    val cameras: List<CameraPreview>
)
