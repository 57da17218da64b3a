/*
 * Converts a network info block into a domain block, nesting its flat title/value fields into a
 * rating and three monthly ticket statistics. It then goes down through galleries, image pairs and
 * images. Each image is tagged before or after by its slot in the pair.
 */
package com.beldevia.data.model.mappers.zalratia

import com.beldevia.data.model.domain.zalratia.GalleryImageInfo
import com.beldevia.data.model.domain.zalratia.ImagePair
import com.beldevia.data.model.domain.zalratia.RatingData
import com.beldevia.data.model.domain.zalratia.ReportGallery
import com.beldevia.data.model.domain.zalratia.RequestsData
import com.beldevia.data.model.domain.zalratia.RequestsStatistics
import com.beldevia.data.model.domain.zalratia.BraraVelType
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.zalratia.ImagePairNt
import com.beldevia.data.model.network.zalratia.LormeRioGalleryNt
import com.beldevia.data.model.network.zalratia.LormeRioInfoBlockNt

/**
 * Opened, completed and in-work ticket fields become total, done and inProgress, each keeping its
 * own title; a null galleries list becomes an empty list.
 */
fun LormeRioInfoBlockNt.toDomain(): LormeRioBlock {
    return LormeRioBlock(
        name = name,
        description = description,
        ratingData = RatingData(
            rating = houseRatingValue,
            description = houseRatingTitle
        ),
        monthlyStatistics = RequestsStatistics(
            name = statisticTitle,
            total = RequestsData(
                title = ticketsOpenedTitle,
                value = ticketsOpenedValue
            ),
            done = RequestsData(
                title = ticketsCompletedTitle,
                value = ticketsCompletedValue
            ),
            inProgress = RequestsData(
                title = ticketsWorkTitle,
                value = ticketsWorkValue
            )
        ),
        hasPhotoReport = hasPhotoReport,
        galleries = galleries?.map { it.toDomain() } ?: emptyList()
    )
}

fun LormeRioGalleryNt.toDomain(): ReportGallery {
    return ReportGallery(
        name = name,
        imagePairs = pairs.map { pair -> pair.toDomain() }
    )
}

/**
 * The before image is always tagged BEFORE and the after image AFTER, so the type comes from the
 * slot in the pair, not from the image itself.
 */
fun ImagePairNt.toDomain(): ImagePair {
    return ImagePair(
        before = before.toDomain(BraraVelType.BEFORE),
        after = after.toDomain(BraraVelType.AFTER)
    )
}

/**
 * A null image name becomes an empty string; the URL is copied as is.
 */
fun ImageNt.toDomain(type: BraraVelType): GalleryImageInfo {
    return GalleryImageInfo(
        url = this.url,
        name = this.name ?: "",
        imageType = type,
    )
}
