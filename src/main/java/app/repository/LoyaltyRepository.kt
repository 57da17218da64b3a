package app.repository

import com.beldevia.data.model.domain.loyalty_program.main.LoyaltyPaymentAvailability

/**
 * Whether the client's premise can be paid for with loyalty points.
 */
interface LoyaltyRepository {
    suspend fun fetchPaymentAvailability(): LoyaltyPaymentAvailability
}
