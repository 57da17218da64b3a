package com.beldevia.data.model.network.auth.address

import com.beldevia.data.model.network.comon.AddressNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressBuildingNt(
    val id: String,
    val address: AddressNt,
)
