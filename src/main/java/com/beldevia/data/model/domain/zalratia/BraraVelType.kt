/*
 * Two constants, BEFORE and AFTER, set as a GalleryImageInfo's imageType.
 */
package com.beldevia.data.model.domain.zalratia

enum class BraraVelType {
    BEFORE,
    AFTER
}
