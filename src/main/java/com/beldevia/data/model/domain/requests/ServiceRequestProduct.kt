/*
 * One product entry of a request, with an optional image, a price and an amount.
 */
package com.beldevia.data.model.domain.requests

data class ServiceRequestProduct(
    val id: String,
    val name: String,
    val image: String?,
    val price: Float,
    val amount: Int,
)
