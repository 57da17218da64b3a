/*
 * Formats a selected premise's custom name, street, house number and apartment into one address.
 */
package app.address

import com.beldevia.data.model.domain.SelectedPremiseAddress
import formatting.FormattedAddress
import formatting.formatAddress

fun SelectedPremiseAddress.toUpdateBannerState(): FormattedAddress = formatAddress(
    customName,
    street,
    houseNumber,
    apartment
)
