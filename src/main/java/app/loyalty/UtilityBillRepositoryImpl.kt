/*
 * Reads the loyalty balance, the pay-all availability and the user's premises from the client API,
 * converting each reply for the domain layer.
 */
package app.loyalty

import app.api.ClientApi
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.AccrualsPayAvailability
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayPremiseGroup
import com.beldevia.data.model.mappers.loyalty_program.toDomain
import java.math.BigDecimal

class UtilityBillRepositoryImpl(
    private val api: ClientApi,
) : UtilityBillRepository {
    /**
     * A null balance stays null; otherwise its text is parsed, so "12.5" becomes BigDecimal 12.5,
     * and text that is not numeric throws NumberFormatException.
     */
    override suspend fun fetchBalance(): BigDecimal? =
        api.getLoyaltyUserBalance().balance?.toString()?.toBigDecimal()

    override suspend fun fetchAvailability(): AccrualsPayAvailability =
        api.getPayAllAvailability().toDomain()

    /**
     * Premises with an identical address merge into one PayPremiseGroup, in order of first
     * appearance.
     */
    override suspend fun fetchPremiseGroups(): List<PayPremiseGroup> =
        api.getLoyaltyPremises()
            .map { it.toDomain() }
            .groupBy { it.address }
            .map { (address, premises) -> PayPremiseGroup(address, premises) }
}
