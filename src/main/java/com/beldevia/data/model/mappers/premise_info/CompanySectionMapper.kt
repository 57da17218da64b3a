/*
 * Turns a company section response into domain data, reducing image objects to one picture and
 * network enums to domain enums. The company mapper calls the list mapper for its documents, that
 * calls the per-document mapper, and each document picks its click action from its content type.
 */
package com.beldevia.data.model.mappers.premise_info

import com.beldevia.data.model.domain.premise_info.CompanySectionData
import com.beldevia.data.model.domain.premise_info.CompanyType
import com.beldevia.data.model.domain.premise_info.DocumentClickAction
import com.beldevia.data.model.domain.premise_info.PremiseDocument
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.beldevia.data.model.network.premise_info.company_section.CompanyResponse
import com.beldevia.data.model.network.premise_info.company_section.PremiseDocButtonNt
import com.beldevia.data.model.network.premise_info.company_section.PremiseDocButtonTypeNt

/**
 * The logo is optional; when present, the smallest resolution of the converted image is kept,
 * otherwise null.
 */
fun CompanyResponse.toDomain(): CompanySectionData = CompanySectionData(
    id = id,
    name = name,
    logo = logo?.toDomain()?.smallestResolution(),
    address = address,
    phone = phone,
    type = type.toCompanyType(),
    documents = documents.toDomain()
)

/**
 * A null document list becomes an empty list, so callers never receive null.
 */
fun List<PremiseDocButtonNt>?.toDomain(): List<PremiseDocument> =
    this?.map { it.toDomain() } ?: emptyList()


/**
 * Arguments are positional, so their order must match the PremiseDocument constructor.
 */
fun PremiseDocButtonNt.toDomain(): PremiseDocument = PremiseDocument(
    icon?.toDomain()?.original,
    title,
    contentCode,
    contentUrl,
    contentType.toClickActionType()
)

/**
 * A null content type or any value not listed falls to UNCLICABLE.
 */
fun PremiseDocButtonTypeNt?.toClickActionType(): DocumentClickAction {
    return when (this) {
        PremiseDocButtonTypeNt.FILE -> DocumentClickAction.OPEN_FILE
        PremiseDocButtonTypeNt.HTML -> DocumentClickAction.SHOW_CONTENT
        PremiseDocButtonTypeNt.PREMISE_PLAN -> DocumentClickAction.SHOW_PLAN
        PremiseDocButtonTypeNt.DOC_GROUP -> DocumentClickAction.SHOW_LIST
        else -> DocumentClickAction.UNCLICABLE
    }
}

/**
 * With no else branch, adding a value to CompanyTypeNt stops compilation until it is mapped here.
 */
fun CompanyTypeNt.toCompanyType(): CompanyType {
    return when (this) {
        CompanyTypeNt.BUILDER -> CompanyType.BUILDER
        CompanyTypeNt.SERVICE_COMPANY -> CompanyType.SERVICE_COMPANY
    }
}
