/*
 * Tells builders apart from service companies. Company parcels this value by its constant name.
 */
package com.beldevia.data.model.domain.premise

enum class CompanyType {
    BUILDER, SERVICE_COMPANY
}
