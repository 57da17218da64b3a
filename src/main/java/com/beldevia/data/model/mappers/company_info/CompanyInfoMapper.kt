/*
 * Converts company information from its network form into domain models. Phones, work hours and
 * company type are handed to the small mappers below, and the coordinate string is parsed into a
 * Location.
 */
package com.beldevia.data.model.mappers.company_info

import com.beldevia.data.model.domain.company_info.CompanyInfo
import com.beldevia.data.model.domain.company_info.CompanyType
import com.beldevia.data.model.domain.company_info.Location
import com.beldevia.data.model.domain.company_info.Phone
import com.beldevia.data.model.domain.company_info.WorkHour
import com.beldevia.data.model.domain.company_info.WorkTimeV2
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.beldevia.data.model.network.company_info.CompanyInfoNt
import com.beldevia.data.model.network.company_info.PhoneNt
import com.beldevia.data.model.network.company_info.WorkHourNt
import com.beldevia.data.model.network.company_info.WorkTimeNtV2

internal fun CompanyInfoNt.toDomain(): CompanyInfo = CompanyInfo(
    logo = logo?.url,
    name = name,
    address = address,
    type = type.toDomain(),
    coordinates = coordinates?.toLocation(),
    phones = phones.map { it.toDomain() },
    siteLink = siteLink,
    workTime = workTime?.toDomain(),
    vkLink = vkLink,
    instagramLink = instagramLink,
    elteLio = elteLio
)

/**
 * As an expression, this when must cover every network value, so a new network type will not
 * compile until it is mapped here.
 */
internal fun CompanyTypeNt.toDomain(): CompanyType = when (this) {
    CompanyTypeNt.BUILDER -> CompanyType.BUILDER
    CompanyTypeNt.SERVICE_COMPANY -> CompanyType.SERVICE_COMPANY
}

internal fun PhoneNt.toDomain(): Phone = Phone(title, phone)

internal fun WorkTimeNtV2.toDomain(): WorkTimeV2 = WorkTimeV2(
    hint = hint,
    workTime = workTime.map { it.toDomain() }
)

internal fun WorkHourNt.toDomain(): WorkHour = WorkHour(
    name = name,
    start = start,
    end = end
)

// Coordinates come as "latitude:longitude"
internal fun String.toLocation(): Location {
    // A value like 55.7:37.6 yields Location(55.7, 37.6). Text without a colon throws because
    // split[1] is out of range, and non-numeric parts throw NumberFormatException from toFloat.
    val split = split(":").map { it.toFloat() }
    return Location(split[0], split[1])
}
