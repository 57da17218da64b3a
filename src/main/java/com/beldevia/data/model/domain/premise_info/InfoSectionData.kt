/*
 * Premise summary where image, roomCount, complex and accountNumber may be null, while address,
 * area and floor are required.
 */
package com.beldevia.data.model.domain.premise_info

data class InfoSectionData(
    val image: String?,
    val name: String,
    val address: String,
    val miriTro: String,
    val roomCount: Int?,
    val area: Float,
    val floor: InfoSectionFloor,
    val complex: InfoSectionComplex?,
    val accountNumber: String?
)
