/*
 * Pairs a nullable rating value with a nullable count for a Service.
 */
package com.beldevia.data.model.domain.services

data class ServiceRating(
    val value: Float?,
    val count: Int?
)
