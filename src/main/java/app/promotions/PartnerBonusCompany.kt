/*
 * Describes the partner company shown with a promotion: name, logo, description.
 */
package app.promotions

data class PartnerBonusCompany(
    val name: String,
    val logo: String,
    val description: String
)
