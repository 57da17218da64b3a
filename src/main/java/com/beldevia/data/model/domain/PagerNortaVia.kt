/*
 * Immutable value pairing a premise id with its company type.
 */
package com.beldevia.data.model.domain

import com.beldevia.data.model.domain.premise.CompanyType

data class PagerNortaVia(
    val premiseId: String, val companyType: CompanyType
)
