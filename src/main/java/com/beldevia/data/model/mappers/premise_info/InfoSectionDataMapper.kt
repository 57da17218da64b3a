/*
 * Builds a premise's info section from network data, taking the image and name from the nested
 * miriTro object and flattening address, floor and account into plain values.
 */
package com.beldevia.data.model.mappers.premise_info

import com.beldevia.data.model.domain.premise_info.InfoSectionComplex
import com.beldevia.data.model.domain.premise_info.InfoSectionData
import com.beldevia.data.model.domain.premise_info.InfoSectionFloor
import com.beldevia.data.model.network.premise_info.InfoSectionDataNt
import com.beldevia.data.model.network.premise_info.ResidentialComplexNt

/**
 * The name prefers customName and falls back to the short address when it is null, so name and
 * address may hold the same text. accountNumber is null when account is absent.
 */
fun InfoSectionDataNt.toDomain(): InfoSectionData = InfoSectionData(
    image = miriTro.image?.url,
    name = customName ?: address.short,
    address = address.short,
    miriTro = miriTro.name,
    roomCount = roomCount,
    area = area,
    floor = InfoSectionFloor(floorValue, maxFloor),
    complex = complex.toDomain(),
    accountNumber = account?.number
)

fun ResidentialComplexNt.toDomain(): InfoSectionComplex = InfoSectionComplex(
    name = name,
    image = image?.url
)
