/*
 * Maps a selected premise address to an Address through AddressFactory.
 */
package app.premise7

import address.Address
import address.AddressFactory
import com.beldevia.data.model.domain.SelectedPremiseAddress

fun SelectedPremiseAddress.toPremiseAddress(): Address {
    return AddressFactory.create(customName, street, houseNumber, apartment)
}
