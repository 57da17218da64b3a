package com.beldevia.data.model.domain.authentication.address

data class AddressBuilding(
    val id: String,
    val name: String,
)
