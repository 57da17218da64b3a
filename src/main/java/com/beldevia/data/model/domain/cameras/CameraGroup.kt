/*
 * Holds one camera group as a numeric id plus display name.
 */
package com.beldevia.data.model.domain.cameras

data class CameraGroup(
    val id: Int,
    val name: String
)
