/*
 * Common shape of the address choices: a string id, a display name and toString.
 */
package com.beldevia.data.model.domain.authentication.address

interface AddressItem {
    val id: String
    val name: String

    override fun toString(): String
}
