/*
 * Company contact with a name, a non-null address and phone list.
 */
package com.valnovel.app.private_.network.contracts.keys.family

class CompanyContactDto {
    var displayName: String? = null
    var address: AddressDto = AddressDto()
    var phoneNumbers = ArrayList<String>()
}
