/*
 * Holds an item's id and text, with an image that may be null.
 */
package com.beldevia.data.model.domain.feedback

data class ItemCSI(
    val id: String,
    val text: String,
    val image: String?
)
