/*
 * Ties a maintenance period to the company contact and the support contact that serve it.
 */
package com.beldevia.data.model.domain.keyless_access

data class Maintenance(
    val companyContact: com.beldevia.data.model.domain.keyless_access.CompanyContact,
    val period: com.beldevia.data.model.domain.keyless_access.Period,
    val supportContact: com.beldevia.data.model.domain.keyless_access.SupportContact
)
