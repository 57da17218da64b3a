/*
 * Kinds a contact value can be: phone or site.
 */
package com.beldevia.data.model.domain.utility_providers

enum class ContactType {
    PHONE, SITE
}
