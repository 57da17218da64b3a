/*
 * Holds a loading flag and the payment availability for the how-to section; data defaults to null.
 */
package loyalty.howto

import com.beldevia.data.model.domain.loyalty_program.main.LoyaltyPaymentAvailability

data class HowToSectionState(
    val isLoading: Boolean,
    val data: LoyaltyPaymentAvailability? = null,
)
