/*
 * One phone number, which is required, with an optional title.
 */
package com.beldevia.data.model.domain.company_info

data class Phone(
    val title: String?,
    val phone: String
)
