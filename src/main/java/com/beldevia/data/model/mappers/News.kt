/*
 * Turns network news items, their types and their detail payloads into domain models, and builds
 * plain share text from the resulting sharing info. A detail payload is split into content with a
 * nested SharingInfo, plus an optional bound service.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.SharingInfo
import com.beldevia.data.model.domain.news.BoundedService
import com.beldevia.data.model.domain.news.EventDetails
import com.beldevia.data.model.domain.news.News
import com.beldevia.data.model.domain.news.NewsContent
import com.beldevia.data.model.domain.news.NewsType
import com.beldevia.data.model.mappers.service.toDomain
import com.beldevia.data.model.network.news.NewsBoundServiceNt
import com.beldevia.data.model.network.news.NewsDetailsNt
import com.beldevia.data.model.network.news.NewsNt
import com.beldevia.data.model.network.news.NewsTypeNt
import java.util.Date

fun NewsNt.toDomain(): News {
    return News(
        id = id,
        name = title,
        description = text.orEmpty(),
        image = image?.url,
        type = type.toDomain(),
        date = Date(date * 1000),
        isViewed = isViewed,
        categoryLabel = category?.name,
    )
}

fun NewsTypeNt.toDomain(): NewsType {
    // This when has no else branch, so adding a value to NewsTypeNt stops compilation until that
    // value is mapped here.
    return when (this) {
        NewsTypeNt.NEWS -> NewsType.NEWS
        NewsTypeNt.QUIZ -> NewsType.QUIZ
        NewsTypeNt.ZALRATIA -> NewsType.ZALRATIA
    }
}

fun NewsDetailsNt.toDomain(): EventDetails {
    return EventDetails(
        content = toNewsContent(),
        service = service?.toNullOrService()
    )
}

private fun NewsDetailsNt.toNewsContent(): NewsContent {
    return NewsContent(
        id = id,
        title = title,
        content = text,
        image = image?.url,
        date = date,
        sharingInfo = SharingInfo(
            title = title,
            text = clearText,
            extLink = sharingUrl,
            landingLink = landingUrl,
            image = image?.url,
        ),
        gallery = gallery?.map { it.url },
    )
}

private fun NewsBoundServiceNt.toNullOrService(): BoundedService? {
    // The checks also smart-cast id and type to non-null for the constructor. If either one is
    // missing, the whole service becomes null.
    return if (id != null && type != null) {
        BoundedService(
            id = id,
            type = type.toDomain(),
            name = name
        )
    } else {
        null
    }
}

fun SharingInfo.toShareContent(): String {
    // Null parts are skipped and the rest are joined with blank lines, so a title plus a landing
    // link alone give the title, an empty line, then the link.
    return listOfNotNull(
        title,
        text,
        extLink,
        landingLink
    ).joinToString("\n\n")
}
