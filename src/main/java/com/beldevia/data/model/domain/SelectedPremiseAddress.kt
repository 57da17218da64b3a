/*
 * Flattens a Property into an address holder, turning a missing custom name, building street or
 * house number into an empty string.
 */
package com.beldevia.data.model.domain

data class SelectedPremiseAddress(
    val customName: String,
    val address: String,
    val street: String,
    val houseNumber: String,
    val apartment: String
)

fun Property.toAddress() = SelectedPremiseAddress(
    customName = customName ?: "",
    address = address,
    street = buildingStreet ?: "",
    houseNumber = buildingHouseNumber ?: "",
    apartment = apartment
)
