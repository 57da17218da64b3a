/*
 * Groups four required identifier strings that a Service can carry as optional catalog filters.
 */
package com.beldevia.data.model.domain.services

data class BuyerCatalogInfo(
    val idCity: String,
    val idProject: String,
    val idBuilding: String,
    val idMiriTro: String
)
