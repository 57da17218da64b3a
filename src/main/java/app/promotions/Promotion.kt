/*
 * A single partner promotion; its finish date is kept as a plain string.
 */
package app.promotions

import app.bonus.model.BonusTag

data class Promotion(
    val id: String,
    val company: PartnerBonusCompany,
    val name: String,
    val tags: List<BonusTag>,
    val dateFinish: String
)
