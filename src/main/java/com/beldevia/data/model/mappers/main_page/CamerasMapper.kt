/*
 * Flattens the camera list response into main-page entries. Each camera's group id is resolved to
 * a name by linear search, an unmatched id gives an empty name, and missing cameras give an empty
 * list.
 */
package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.main_page.SectionCamera
import com.beldevia.data.model.network.CameraListNt
import com.beldevia.data.model.network.CameraNt

fun CameraListNt.toCamerasSectionList(): List<SectionCamera> {
    return cameras?.map { item: CameraNt ->
        SectionCamera(
            id = item.id,
            name = item.name,
            link = item.link,
            photo = item.photo.url,
            group = groups?.find { it.id == item.group }?.name ?: "",
        )
    } ?: emptyList()
}
