/*
 * Maps network service types and tag types one-to-one onto domain constants of the same name, and
 * builds domain tags from network tags. Each when is an expression body over an enum with no else
 * branch, so it must be exhaustive. A constant added to a network enum therefore stops compilation
 * until a branch is added here, rather than falling through silently.
 */
package com.beldevia.data.model.mappers.services_common

import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceTagType
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.data.model.network.service.ServiceTagNt
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.beldevia.data.model.network.service.TagTypeNt

fun ServiceTypeNt.toDomain() = when (this) {
    ServiceTypeNt.CONSTRUCTOR -> ServiceType.CONSTRUCTOR
    ServiceTypeNt.INFO -> ServiceType.INFO
    ServiceTypeNt.BONUS -> ServiceType.BONUS
    ServiceTypeNt.ACCEPTANCE -> ServiceType.ACCEPTANCE
    ServiceTypeNt.LOYALTY -> ServiceType.LOYALTY
    ServiceTypeNt.KEY_ISSUE -> ServiceType.KEY_ISSUE
    ServiceTypeNt.CALBEVEL -> ServiceType.CALBEVEL
    ServiceTypeNt.BUYER_CATALOG -> ServiceType.BUYER_CATALOG
    ServiceTypeNt.CALBEVEL_WEB -> ServiceType.CALBEVEL_WEB
}

/**
 * The arguments are positional, so label must stay first and the mapped code second to match
 * ServiceTag's constructor order.
 */
fun ServiceTagNt.toDomain() = ServiceTag(
    label,
    code.toDomain(),
)

/**
 * UNKNOWN has its own domain constant, so an unknown tag type passes through as a value and no
 * error is raised here.
 */
fun TagTypeNt.toDomain() = when (this) {
    TagTypeNt.NEW -> ServiceTagType.NEW
    TagTypeNt.RECOMMEND -> ServiceTagType.RECOMMEND
    TagTypeNt.DISCOUNT -> ServiceTagType.DISCOUNT
    TagTypeNt.UNKNOWN -> ServiceTagType.UNKNOWN
}
