/*
 * Two kinds of company a CompanyInfo can describe: builder or service company.
 */
package com.beldevia.data.model.domain.company_info

enum class CompanyType {
    BUILDER, SERVICE_COMPANY
}
