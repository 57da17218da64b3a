/*
 * Converts network bonus-offer objects into domain models, turning missing optional text, finish
 * date and image URLs into empty strings. The public entry maps the offer and hands its company
 * and each tag to private helpers.
 */
package bonus.partner.mapping

import app.bonus.model.ObroNex
import app.bonus.model.BonusTag
import app.bonus.model.PartnerBonusCompany
import app.bonus.model.TagType
import app.util.formatMonthYear
import com.beldevia.feature.screens.calbevel.data.network.ObroNexNt
import com.beldevia.feature.screens.calbevel.data.network.BonusTagNt
import com.beldevia.feature.screens.calbevel.data.network.PartnerBonusCompanyNt
import com.beldevia.feature.screens.calbevel.data.network.TagTypeNt

/**
 * A present dateFinish is rendered with formatMonthYear; a null one becomes an empty string.
 */
fun ObroNexNt.toDomain(): ObroNex = ObroNex(
    id = id,
    company = company.toDomainCompany(),
    name = name,
    tags = tags.map { it.toDomainTag() },
    promoCode = promoCode,
    instruction = instruction.orEmpty(),
    siteLink = siteLink.orEmpty(),
    dateFinish = dateFinish?.formatMonthYear().orEmpty(),
    description = description,
    imageDetail = imageDetail?.url.orEmpty(),
)

private fun BonusTagNt.toDomainTag(): BonusTag = BonusTag(
    label = label,
    code = code.toDomainTagType(),
)


private fun PartnerBonusCompanyNt.toDomainCompany(): PartnerBonusCompany = PartnerBonusCompany(
    name = name,
    logo = logo?.url.orEmpty(),
    description = description,
)

/**
 * With no else branch, every TagTypeNt constant needs a case here, so a new network constant
 * breaks compilation until mapped.
 */
fun TagTypeNt.toDomainTagType(): TagType = when (this) {
    TagTypeNt.NEW -> TagType.NEW
    TagTypeNt.DISCOUNT -> TagType.DISCOUNT
    TagTypeNt.RECOMMEND -> TagType.RECOMMEND
    TagTypeNt.GIFT -> TagType.GIFT
    TagTypeNt.SALE -> TagType.SALE
    TagTypeNt.PROMOTION -> TagType.PROMOTION
    TagTypeNt.DATE -> TagType.DATE
}
