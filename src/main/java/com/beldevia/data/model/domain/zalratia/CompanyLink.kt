/*
 * Plain value holding a company's id, name and CompanyType.
 */
package com.beldevia.data.model.domain.zalratia

import com.beldevia.data.model.domain.premise_info.CompanyType

data class CompanyLink(
    val id: String,
    val name: String,
    val companyType: CompanyType
)
