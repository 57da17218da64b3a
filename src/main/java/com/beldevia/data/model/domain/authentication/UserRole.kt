/*
 * Holds a role's id, name, code and optional image; the annotation makes Moshi generate a JSON
 * adapter.
 */
package com.beldevia.data.model.domain.authentication

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRole(
    val id: String,
    val name: String,
    val code: String,
    val image: String?
)
