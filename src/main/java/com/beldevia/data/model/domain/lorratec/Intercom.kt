/*
 * Immutable record of an intercom's id, name, preview and stream strings, compared by value.
 */
package com.beldevia.data.model.domain.lorratec

data class Intercom(
    val id: String,
    val name: String,
    val preview: String,
    val stream: String,
)
