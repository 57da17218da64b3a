/*
 * Converts the network bonus response into domain models. mapBonuses is the public entry point and
 * sends each promotion through mapPromotion, which builds the promotion's company and tags. Each
 * tag gets its type from mapTagType. List order is kept at every level.
 */
package app.bonus.mapper

import app.promotions.Bonuses
import app.promotions.PartnerBonusCompany
import app.promotions.Promotion
import app.bonus.model.BonusTag
import app.bonus.model.TagType
import app.util.formatMonthYear
import com.beldevia.feature.screens.calbevel.list_bonuses.data.network.BonusesNt
import com.beldevia.feature.screens.calbevel.list_bonuses.data.network.PartnerBonusCompanyNt
import com.beldevia.feature.screens.calbevel.list_bonuses.data.network.PromotionNt
import com.beldevia.feature.screens.calbevel.list_bonuses.data.network.TagNt
import com.beldevia.feature.screens.calbevel.list_bonuses.data.network.TagTypeNt

fun BonusesNt.mapBonuses(): Bonuses {
    return Bonuses(
        categoryName = categoryName,
        promotions = promotions.map { mapPromotion(it) }
    )
}

/**
 * Only the logo's url is kept, and a null description becomes an empty string.
 */
private fun mapPartnerCompany(nt: PartnerBonusCompanyNt): PartnerBonusCompany {
    return PartnerBonusCompany(
        name = nt.name,
        logo = nt.logo.url,
        description = nt.description.orEmpty()
    )
}

/**
 * A null dateFinish becomes an empty string; any other value is formatted with formatMonthYear.
 */
private fun mapPromotion(nt: PromotionNt): Promotion {
    return Promotion(
        id = nt.id,
        company = mapPartnerCompany(nt.company),
        name = nt.name,
        tags = nt.tags.map { mapTag(it) },
        dateFinish = nt.dateFinish?.let { it.formatMonthYear() }.orEmpty()
    )
}

private fun mapTag(nt: TagNt): BonusTag {
    return BonusTag(
        label = nt.label,
        code = mapTagType(nt.code)
    )
}

private fun mapTagType(nt: TagTypeNt): TagType {
    // With no else branch, every TagTypeNt value needs its own branch here, so a new network value
    // stops compilation until it is mapped.
    return when (nt) {
        TagTypeNt.GIFT -> TagType.GIFT
        TagTypeNt.NEW -> TagType.NEW
        TagTypeNt.SALE -> TagType.SALE
        TagTypeNt.PROMOTION -> TagType.PROMOTION
        TagTypeNt.DISCOUNT -> TagType.DISCOUNT
        TagTypeNt.RECOMMEND -> TagType.RECOMMEND
        TagTypeNt.DATE -> TagType.DATE
    }
}
