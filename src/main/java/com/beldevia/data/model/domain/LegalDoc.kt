/*
 * Plain value pairing a legal document's name with its content.
 */
package com.beldevia.data.model.domain

data class LegalDoc(
    val name: String,
    val content: String
)
