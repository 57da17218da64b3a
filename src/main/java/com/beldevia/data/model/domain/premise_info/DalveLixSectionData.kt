/*
 * Holds a company id, a telephone directory flag and a list of ServicesGroup entries.
 */
package com.beldevia.data.model.domain.premise_info

data class DalveLixSectionData(
    val companyId: String,
    val telephoneDirectory: Boolean,
    val servicesGroups: List<ServicesGroup>
)
