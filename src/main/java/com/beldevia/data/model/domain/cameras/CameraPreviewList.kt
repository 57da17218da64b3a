/*
 * Bundles the camera groups with a flat camera list; each camera names its own group.
 */
package com.beldevia.data.model.domain.cameras

data class CameraPreviewList(
    val groups: List<CameraGroup>,
    val cameras: List<CameraPreview>
)
