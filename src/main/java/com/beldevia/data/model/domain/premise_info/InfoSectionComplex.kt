/*
 * Name and nullable image of a complex that InfoSectionData may reference.
 */
package com.beldevia.data.model.domain.premise_info

data class InfoSectionComplex(
    val name: String,
    val image: String?
)
