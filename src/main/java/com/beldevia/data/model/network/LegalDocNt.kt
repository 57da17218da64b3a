/*
 * Holds three non-null strings, id, code and content, for one LegalDocNt record.
 */
package com.beldevia.data.model.network

data class LegalDocNt(
    val id: String,
    val code: String,
    val content: String
)
