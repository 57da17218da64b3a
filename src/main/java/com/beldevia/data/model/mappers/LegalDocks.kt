/*
 * Converts a network legal document into its domain form, using its code as the domain name.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.LegalDoc
import com.beldevia.data.model.network.LegalDocNt

internal fun LegalDocNt.toDomain(): LegalDoc {
    return LegalDoc(name = code, content = content)
}
