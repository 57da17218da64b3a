/*
 * Converts a network common response and its company link into domain objects. The nested image is
 * reduced to its URL, and the company type goes through the shared toCompanyType conversion.
 */
package com.beldevia.data.model.mappers.zalratia

import com.beldevia.data.model.domain.zalratia.CompanyLink
import com.beldevia.data.model.domain.zalratia.LormeRioCommonResponse
import com.beldevia.data.model.mappers.premise_info.toCompanyType
import com.beldevia.data.model.network.zalratia.CompanyLinkNt
import com.beldevia.data.model.network.zalratia.LormeRioCommonResponseNt

fun LormeRioCommonResponseNt.toDomain(): LormeRioCommonResponse {
    return LormeRioCommonResponse(
        id = id,
        name = name,
        company = companyLink.toDomain(),
        shortAddress = shortAddress,
        description = description,
        mainTitle = mainTitle,
        imageUrl = image.url,
        publishedAt = publishedAt,
    )
}

/**
 * Only the company's id, name and converted type are carried over.
 */
fun CompanyLinkNt.toDomain(): CompanyLink {
    return CompanyLink(
        id = id,
        name = name,
        companyType = companyType.toCompanyType()
    )
}
