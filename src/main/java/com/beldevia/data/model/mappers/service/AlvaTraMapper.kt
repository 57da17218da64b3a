package com.beldevia.data.model.mappers.service

import android.graphics.Color
import com.beldevia.data.model.domain.providedservice.BonusAction
import com.beldevia.data.model.domain.providedservice.Discount
import com.beldevia.data.model.domain.providedservice.DiscountDetails
import com.beldevia.data.model.domain.providedservice.DiscountGroup
import com.beldevia.data.model.domain.providedservice.DiscountsPage
import com.beldevia.data.model.network.service.BonusActionNt
import com.beldevia.data.model.network.service.DiscountDetailsNt
import com.beldevia.data.model.network.service.DiscountGroupNt
import com.beldevia.data.model.network.service.DiscountNt
import com.beldevia.data.model.network.service.FavoriteDiscountsResult

fun BonusActionNt.toDomain(): BonusAction {
    return BonusAction(
        id = id,
        previewUrl = preview.url,
        originalUrl = original.url
    )
}

fun DiscountGroupNt.toDomain(): DiscountGroup {
    return DiscountGroup(
        id = id,
        name = name,
        cards = discountCards.map { it.toDomain() }
    )
}

/**
 * nextPage is currentPage + 1 only when next is non-null, so page 2 yields 3; a null next marks
 * the last page.
 */
fun FavoriteDiscountsResult.toDomain(currentPage: Int): DiscountsPage {
    return DiscountsPage(
        data = results.map { it.toDomain() },
        nextPage = if (next == null) null else currentPage + 1,
        pagesCount = count
    )
}

/**
 * Color.parseColor throws IllegalArgumentException for a color string it cannot parse, failing the
 * whole mapping.
 */
fun DiscountNt.toDomain(): Discount {
    return Discount(
        id = id,
        name = name,
        discountAmount = discountAmount,
        logoUrlThumb = company.logo?.url200,
        cardColor = Color.parseColor(cardColor)
    )
}

/**
 * Image URLs fall back: barcode before QR code, url1000 before url; promotionActions stays null
 * rather than empty when promotions is absent.
 */
fun DiscountDetailsNt.toDomain(): DiscountDetails {
    return DiscountDetails(
        id = id,
        name = name,
        discountAmount = discountAmount,
        barCodeUrl = discountValue.barCode?.url ?: discountValue.qrCode?.url,
        logo = company.logo?.url,
        discountValue = discountValue.promocode,
        description = description,
        currentPromotions = currentPromotions,
        shopLocationUrlThumb = shopLocation?.url1000 ?: shopLocation?.url,
        shopLocationUrl = shopLocation?.url,
        promotionActions = promotions?.map { it.toDomain() },
        isFavorite = isFavorite
    )
}
