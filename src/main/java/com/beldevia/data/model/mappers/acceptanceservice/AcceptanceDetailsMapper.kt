/*
 * Maps AcceptanceDetailsNt to AcceptanceDetails positionally, reducing image and video to their
 * urls, which stay null when absent.
 */
package com.beldevia.data.model.mappers.acceptanceservice

import com.beldevia.data.model.domain.acceptanceservice.AcceptanceDetails
import com.beldevia.data.model.network.acceptanceservice.AcceptanceDetailsNt

fun AcceptanceDetailsNt.toDomain() = AcceptanceDetails(
    id,
    name,
    image?.url,
    video?.url,
    infoTitle,
    infoText
)
