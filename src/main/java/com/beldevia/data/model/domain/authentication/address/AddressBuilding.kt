package com.beldevia.data.model.domain.authentication.address

data class AddressBuilding(
    override val id: String,
    override val name: String,
) : AddressItem
