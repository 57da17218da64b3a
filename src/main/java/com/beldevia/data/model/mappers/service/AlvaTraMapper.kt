/*
 * Converts network discount, group, bonus-action and favorites-page responses into domain models.
 * The group, page and details mappers delegate each element to the matching per-item mapper, and
 * the page mapper needs the caller's current page number.
 */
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
        preview = preview.url,
        original = original.url
    )
}

fun DiscountGroupNt.toDomain(): DiscountGroup {
    return DiscountGroup(
        id = id,
        name = name,
        discounts = discountCards.map { it.toDomain() }
    )
}

fun FavoriteDiscountsResult.toDomain(currentPage: Int): DiscountsPage {
    return DiscountsPage(
        discounts = results.map { it.toDomain() },
        nextPage = if (next == null) null else currentPage + 1,
        count = count
    )
}

fun DiscountNt.toDomain(): Discount {
    return Discount(
        id = id,
        name = name,
        amount = discountAmount,
        logo = company.logo?.url200,
        color = Color.parseColor(cardColor)
    )
}

fun DiscountDetailsNt.toDomain(): DiscountDetails {
    return DiscountDetails(
        id = id,
        name = name,
        discount = discountAmount,
        codeImage = discountValue.barCode?.url ?: discountValue.qrCode?.url,
        logo = company.logo?.url,
        promoCode = discountValue.promocode,
        description = description,
        currentActions = currentPromotions,
        mapPreviewImage = shopLocation?.url1000 ?: shopLocation?.url,
        mapDetailsImage = shopLocation?.url,
        actions = promotions?.map { it.toDomain() },
        isFavorite = isFavorite
    )
}
