/*
 * Maps a SelectedPremiseAddress's name, street, house number and apartment into an Address through
 * AddressFactory.
 */
package mainpage

import address.Address
import address.AddressFactory
import com.beldevia.data.model.domain.SelectedPremiseAddress

fun SelectedPremiseAddress.toFormattedAddress(): Address {
    return AddressFactory.create(customName, street, houseNumber, apartment)
}
