/*
 * Describes a bonus partner by name and logo; description may be null.
 */
package app.bonus.model

data class PartnerBonusCompany(val name: String, val logo: String, val description: String?)
