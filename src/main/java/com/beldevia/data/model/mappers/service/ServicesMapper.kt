/*
 * Converts network service models into domain models. The service type enum maps one-to-one, a
 * group's subsections become categories, and each category's services become provided services. A
 * service detail record also carries its gallery URLs and documents, and each document's format
 * comes from the extension in its URL.
 */
package com.beldevia.data.model.mappers.service

import android.webkit.MimeTypeMap

import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.providedservice.ProvidedService
import com.beldevia.data.model.domain.providedservice.ServiceCategory
import com.beldevia.data.model.domain.providedservice.ServiceGroup
import com.beldevia.data.model.domain.providedservice.ServiceInfo
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.network.DocumentNt
import com.beldevia.data.model.network.service.ServiceCategoryNt
import com.beldevia.data.model.network.service.ServiceGroupNt
import com.beldevia.data.model.network.service.ServiceInfoNt
import com.beldevia.data.model.network.service.ServiceNt
import com.beldevia.data.model.network.service.ServiceTypeNt

/**
 * This is an exhaustive when with no else branch, so adding a network type stops compilation until
 * a domain counterpart is mapped here.
 */
fun ServiceTypeNt.toDomain(): ServiceType = when (this) {
    ServiceTypeNt.CONSTRUCTOR -> ServiceType.CONSTRUCTOR
    ServiceTypeNt.INFO -> ServiceType.INFO
    ServiceTypeNt.ACCEPTANCE -> ServiceType.ACCEPTANCE
    ServiceTypeNt.BONUS -> ServiceType.BONUS
    ServiceTypeNt.CALBEVEL -> ServiceType.CALBEVEL
    ServiceTypeNt.CALBEVEL_WEB -> ServiceType.CALBEVEL_WEB
    ServiceTypeNt.LOYALTY -> ServiceType.LOYALTY
    ServiceTypeNt.KEY_ISSUE -> ServiceType.KEY_ISSUE
    ServiceTypeNt.BUYER_CATALOG -> ServiceType.BUYER_CATALOG
}

/**
 * Only the URLs of the image objects are kept, and a missing image or detail image stays null.
 */
fun ServiceNt.toDomain() = ProvidedService(
    id = id,
    name = name,
    image = image?.url,
    detailImage = imageDetail?.url,
    isNew = isNew,
    type = type.toDomain()
)

fun ServiceCategoryNt.toDomain() = ServiceCategory(
    id = id,
    name = name,
    services = services.map { it.toDomain() }
)

fun ServiceGroupNt.toDomain() = ServiceGroup(
    id = id,
    name = name,
    categories = subsections.map { it.toDomain() }
)

/**
 * The gallery, documents and parent type stay null when absent instead of becoming empty lists.
 */
fun ServiceInfoNt.toDomain() : ServiceInfo{
    return ServiceInfo(
        id = id,
        name = name,
        serviceType = serviceType.toDomain(),
        subtitle = subtitle,
        description = description,
        image = this.detailImage?.url,
        gallery = this.gallery?.map { it.url },
        documents = this.documents?.map { it.toDomain() },
        parentService = parentService,
        parentServiceType = parentServiceType?.toDomain(),
        parentServiceName = parentServiceName
    )
}

fun DocumentNt.toDomain() : Document{
    // MimeTypeMap takes the extension from the end of the URL, so a URL ending in report.pdf gives
    // "pdf".
    val extension: String = MimeTypeMap.getFileExtensionFromUrl(url)
    return Document(
        id = id,
        name = name,
        format = extension,
        url = url
    )
}
