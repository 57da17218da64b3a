/*
 * Holds a list of Restriction values, with equality and copy generated from that list.
 */
package com.beldevia.data.model.domain.keyless_access

data class Usage(
    val restrictions: List<Restriction>,
)
