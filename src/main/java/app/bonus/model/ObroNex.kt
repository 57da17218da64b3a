/*
 * Holds one partner bonus offer with its company, tags, promo code, end date and detail image;
 * only siteLink may be null.
 */
package app.bonus.model

data class ObroNex(
    val id: String,
    val company: PartnerBonusCompany,
    val name: String,
    val tags: List<BonusTag>,
    val promoCode: String,
    val instruction: String,
    val siteLink: String?,
    val dateFinish: String,
    val description: String,
    val imageDetail: String,
)
