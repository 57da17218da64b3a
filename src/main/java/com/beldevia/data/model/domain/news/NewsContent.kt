/*
 * Holds the full content of one news item, where image, sharingInfo and gallery may each be null.
 */
package com.beldevia.data.model.domain.news

import com.beldevia.data.model.domain.SharingInfo
import java.util.Date

data class NewsContent(
    val id: Int,
    val title: String,
    val content: String,
    val image: String?,
    val date: Date,
    val sharingInfo: SharingInfo?,
    val gallery: List<String>?,
)
