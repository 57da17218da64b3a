package app.promotions

/**
 * Keeps dateFinish as an unparsed string; equality also compares the company and tags.
 */
data class Promotion(
    val id: String,
    val company: PartnerBonusCompany,
    val name: String,
    val tags: List<String>,
    val dateFinish: String
)
