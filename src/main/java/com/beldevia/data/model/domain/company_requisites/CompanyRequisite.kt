/*
 * Immutable pair of a requisite's display title and its non-null value.
 */
package com.beldevia.data.model.domain.company_requisites

data class CompanyRequisite(
    val title: String,
    val value: String
)
