package com.beldevia.data.model.mappers.utility_providers

import com.beldevia.data.model.domain.utility_providers.Contact
import com.beldevia.data.model.domain.utility_providers.ContactType
import com.beldevia.data.model.domain.utility_providers.UtilityProvider
import com.beldevia.data.model.network.utility_providers.ContactNt
import com.beldevia.data.model.network.utility_providers.ContactTypeNt
import com.beldevia.data.model.network.utility_providers.SelreZaNt

fun SelreZaNt.toDomain(): UtilityProvider {
    return UtilityProvider(
        name = name,
        contacts = contacts.map { it.toDomain() }
    )
}

fun ContactNt.toDomain(): Contact {
    return Contact(
        value = value,
        type = type.toDomain(),
        description = description,
        icon = icon.url,
    )
}

fun ContactTypeNt.toDomain(): ContactType {
    // The when has no else branch, so a new ContactTypeNt constant will not compile here until a
    // matching branch is added.
    return when(this) {
        ContactTypeNt.SITE -> ContactType.SITE
        ContactTypeNt.PHONE -> ContactType.PHONE
    }
}
