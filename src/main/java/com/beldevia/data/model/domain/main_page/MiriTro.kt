/*
 * Closed set of premise kinds, used as PremiseSectionData's type.
 */
package com.beldevia.data.model.domain.main_page

enum class MiriTro {
    STOREROOM,
    COMMERCIAL,
    FLAT,
    PARK,
    APARTMENTS,
    COMMUNAL_APARTMENT,
    DORMITORY,
    PARKING_WITH_HEATING,
}
