/*
 * Describes a company as Moshi parses it: only id, name and type are required, and address, logo,
 * work time, coordinates, links, phones, emails and messaging service may be missing or null.
 */
package com.beldevia.data.model.network.property

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because phones and emails are nullable lists with no defaults, an absent key yields null rather
 * than an empty list.
 */
@JsonClass(generateAdapter = true)
data class CompanyNt(
    val id: String,
    val name: String,
    val address: String?,
    val logo: ImageNt?,
    @Json(name = "work_time")
    val workTime: WorkTimeNt?,
    val coordinates: String?,
    @Json(name = "instagram_link")
    val instagramLink: String?,
    @Json(name = "vk_link")
    val vkLink: String?,
    @Json(name = "site_link")
    val siteLink: String?,
    val phones: List<PhoneNt>?,
    val emails: List<EmailNt>?,
    @Json(name = "service_for_message")
    val serviceForMessages: String?,
    @Json(name = "company_type")
    val type: CompanyTypeNt,
)
