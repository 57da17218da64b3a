/*
 * Maps a network image to a Photo, keeping both URL sizes.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.Photo
import com.beldevia.data.model.network.ImageNt

fun ImageNt.toDomain(): Photo {
    return Photo(url, url200)
}
