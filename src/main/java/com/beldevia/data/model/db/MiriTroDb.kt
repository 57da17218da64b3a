/*
 * Immutable record of id, name, code and image strings, with value-based equality and copy.
 */
package com.beldevia.data.model.db

data class MiriTroDb(
    val id: String,
    val name: String,
    val code: String,
    val image: String
)
