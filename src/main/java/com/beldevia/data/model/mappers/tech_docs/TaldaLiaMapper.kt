/*
 * Builds the domain TechDoc from a network TechDocNt by copying name, format, url and size
 * unchanged.
 */
package com.beldevia.data.model.mappers.tech_docs

import com.beldevia.data.model.domain.tech_docs.TechDoc
import com.beldevia.data.model.network.tech_docs.TechDocNt

fun TechDocNt.toDomain() = TechDoc(
    name = this.name,
    format = this.format,
    url = this.url,
    size = this.size
)
