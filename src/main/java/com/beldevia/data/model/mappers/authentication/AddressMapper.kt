/*
 * Turns address lookup responses for city, project, MiriTro, street, building and premise from the
 * network layer into domain objects, mostly by copying fields one to one. Two different network
 * types, full buildings and building numbers, both become AddressBuilding, so code that consumes
 * buildings sees one shape either way.
 */
package com.beldevia.data.model.mappers.authentication

import com.beldevia.data.model.domain.authentication.address.AddressBuilding
import com.beldevia.data.model.domain.authentication.address.AddressCity
import com.beldevia.data.model.domain.authentication.address.AddressPremise
import com.beldevia.data.model.domain.authentication.address.AddressMiriTro
import com.beldevia.data.model.domain.authentication.address.AddressProject
import com.beldevia.data.model.domain.authentication.address.AddressStreet
import com.beldevia.data.model.network.auth.address.AddressBuildingNt
import com.beldevia.data.model.network.auth.address.AddressBuildingNumberNt
import com.beldevia.data.model.network.auth.address.AddressCityNt
import com.beldevia.data.model.network.auth.address.AddressPremiseNt
import com.beldevia.data.model.network.auth.address.AddressMiriTroNt
import com.beldevia.data.model.network.auth.address.AddressProjectNt
import com.beldevia.data.model.network.auth.address.AddressStreetNt

fun AddressBuildingNt.toDomain(): AddressBuilding = AddressBuilding(
    id = id,
    name = address.full
)

/**
 * `name` always carries the full address. `address` prefers the short form and falls back to the
 * full one when short is null.
 */
fun AddressPremiseNt.toDomain(): AddressPremise = AddressPremise(
    id = id,
    name = address.full,
    address = address.short ?: address.full,
    number = number
)

fun AddressProjectNt.toDomain(): AddressProject = AddressProject(
    id = id, name = name, order = order
)

fun AddressCityNt.toDomain(): AddressCity = AddressCity(
    id = id,
    name = name,
    code = code,
    timezone = timezone
)

fun AddressMiriTroNt.toDomain(): AddressMiriTro = AddressMiriTro(
    id, name, code
)

fun AddressStreetNt.toDomain(): AddressStreet = AddressStreet(
    id, name, shortName
)

/**
 * The building number string fills the `name` slot, so a number such as "12A" appears where a full
 * building address would otherwise be shown.
 */
fun AddressBuildingNumberNt.toDomain(): AddressBuilding = AddressBuilding(
    id = id, name = number
)
