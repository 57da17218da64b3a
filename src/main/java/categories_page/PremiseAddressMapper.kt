package categories_page

import com.beldevia.data.model.domain.SelectedPremiseAddress
import address.Address
import address.create

/**
 * customName becomes premiseName and apartment becomes flatNumber.
 */
fun SelectedPremiseAddress.toAddressDetails(): Address {
    return create(
        premiseName = customName,
        street = street,
        houseNumber = houseNumber,
        flatNumber = apartment
    )
}
