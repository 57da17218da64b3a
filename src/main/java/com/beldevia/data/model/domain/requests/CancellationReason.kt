/*
 * Holds one cancellation reason with its code, display name and image.
 */
package com.beldevia.data.model.domain.requests

data class CancellationReason(
    val code: String,
    val name: String,
    val image: String
)
