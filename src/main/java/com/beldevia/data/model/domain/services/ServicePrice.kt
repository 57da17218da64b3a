/*
 * Pairs two nullable price figures, minValue and pastValue, for a Service.
 */
package com.beldevia.data.model.domain.services

data class ServicePrice(
    val minValue: Float?,
    val pastValue: Float?
)
