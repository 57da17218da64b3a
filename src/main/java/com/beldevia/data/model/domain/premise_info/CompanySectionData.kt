/*
 * Immutable record of one company, with nullable logo, address and phone, its CompanyType and its
 * documents.
 */
package com.beldevia.data.model.domain.premise_info

data class CompanySectionData(
    val id: String,
    val name: String,
    val logo: String?,
    val address: String?,
    val phone: String?,
    val type: CompanyType,
    val documents: List<PremiseDocument>
)
