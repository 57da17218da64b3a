/*
 * Serializable sealed item variants, where one holds an image URL and two others each hold a
 * premise ID.
 */
package com.beldevia.data.model.domain.image_viewer

sealed class ViewerItem : java.io.Serializable {
    data class Image(val url: String) : ViewerItem()

    data class Compass(val premiseId: String) : ViewerItem()

    data class Marker(val premiseId: String) : ViewerItem()
}
