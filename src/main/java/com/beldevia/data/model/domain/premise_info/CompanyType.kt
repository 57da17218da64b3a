/*
 * The two kinds of company a CompanySectionData can be tagged with.
 */
package com.beldevia.data.model.domain.premise_info

enum class CompanyType {
    BUILDER,
    SERVICE_COMPANY
}
