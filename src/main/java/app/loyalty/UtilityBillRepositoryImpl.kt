package app.loyalty

import app.api.ClientApi
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayPremiseGroup
import com.beldevia.data.model.mappers.loyalty_program.toDomain
import java.math.BigDecimal

class UtilityBillRepositoryImpl(
    private val api: ClientApi,
) : UtilityBillRepository {
    override suspend fun getBalance2(): BigDecimal? =
        api.getUserBalance().balance?.toString()?.toBigDecimal()

    override suspend fun getPayAccrualsAvailability(): PayAccrualsAvailability =
        api.getPayAllAvailability().toDomain()

    override suspend fun getPremiseGroups(): List<PayPremiseGroup> =
        api.getLoyaltyPremises()
            .map { it.toDomain() }
            .groupBy { it.address }
            .map { (address, premises) -> PayPremiseGroup(address, premises) }
}
