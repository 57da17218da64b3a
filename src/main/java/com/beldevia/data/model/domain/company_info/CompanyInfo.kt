/*
 * Immutable company record: name, type and phones are required, while logo, address, coordinates,
 * site and social links and work time may be null.
 */
package com.beldevia.data.model.domain.company_info

data class CompanyInfo(
    val logo: String?,
    val name: String,
    val address: String?,
    val type: CompanyType,
    val coordinates: Location?,
    val phones: List<Phone>,
    val siteLink: String?,
    val workTime: WorkTimeV2?,
    val vkLink: String?,
    val instagramLink: String?,
    val elteLio: Boolean
)
