/*
 * Same four constants as ServiceTagType, but a distinct type, so converting between them needs
 * explicit mapping.
 */
package com.beldevia.data.model.domain.services_page

enum class TagType {
    NEW,
    RECOMMEND,
    DISCOUNT,
    UNKNOWN
}
