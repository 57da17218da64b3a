/*
 * Describes one camera for preview: group, favorite flag, names, preview and source strings, with
 * an optional technical name.
 */
package com.beldevia.data.model.domain.cameras

data class CameraPreview(
    val id: Int,
    val groupName: String,
    val isFavorite: Boolean,
    val name: String,
    val technicalName: String?,
    val preview: String,
    val source: String,
    val groupId: Int
)
