/*
 * Maps a loyalty service type to an optional icon value, giving null where no icon applies.
 */
package app.loyalty.bills

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyServiceType
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyServiceType.HOUSING_SERVICE
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyServiceType.UNKNOWN
import feature.loyalty.paydebt.ServiceIcons

fun LoyaltyServiceType.toServiceIcon(): Int? {
    // This when has no else branch, so adding an enum constant stops compilation until it gets its
    // own branch.
    return when (this) {
        HOUSING_SERVICE -> ServiceIcons.housingServiceIcon
        UNKNOWN         -> null
    }
}
