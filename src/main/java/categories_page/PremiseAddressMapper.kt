/*
 * Maps a selected premise address into an Address via AddressFactory, passing custom name, street,
 * house number and apartment.
 */
package categories_page

import com.beldevia.data.model.domain.SelectedPremiseAddress
import address.Address
import address.AddressFactory

fun SelectedPremiseAddress.toAddressDetails(): Address {
    return AddressFactory.create(
        premiseName = customName,
        street = street,
        houseNumber = houseNumber,
        flatNumber = apartment
    )
}
