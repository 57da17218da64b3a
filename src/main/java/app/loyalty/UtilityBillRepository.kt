package app.loyalty

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.AccrualsPayAvailability
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayPremiseGroup
import java.math.BigDecimal

/**
 * The loyalty pay-debt screen's data (`feature.loyalty.paydebt.PayDebtViewModel`): the points balance, whether all
 * debts can be paid at once, and the premises with debts grouped by address. Written from the view model's calls; no
 * file held it (`UtilityBillRepositoryImpl` implements it).
 */
interface UtilityBillRepository {
    suspend fun fetchBalance(): BigDecimal?

    suspend fun fetchAvailability(): AccrualsPayAvailability

    suspend fun fetchPremiseGroups(): List<PayPremiseGroup>
}
