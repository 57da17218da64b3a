/*
 * Holds one nullable street address line, null until assigned.
 */
package com.valnovel.app.private_.network.contracts.keys.family

class AddressDto {
    var streetAddress: String? = null
}
