package mainpage

import addresses.Address
import addresses.AddressFactory
import com.beldevia.data.model.domain.SelectedPremiseAddress

/**
 * Passes the custom name with street, house and apartment, in create's argument order.
 */
fun SelectedPremiseAddress.toFormattedAddress(): Address {
    return AddressFactory.create(customName, street, houseNumber, apartment)
}
