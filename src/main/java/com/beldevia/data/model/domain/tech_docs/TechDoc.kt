/*
 * Immutable value type grouping a document's text fields with a float size.
 */
package com.beldevia.data.model.domain.tech_docs

data class TechDoc(
    val name: String,
    val format: String,
    val url: String,
    val size: Float
)
