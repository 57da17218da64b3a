/*
 * Pays all premise accruals or loads one premise's accrual through the client API, converting
 * between domain and network models on each side of the call.
 */
package app.loyalty

import app.api.ClientApi
import app.net.awaitCall
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.AccrualByPremise
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayAllPremisesAccrualsRequest
import com.beldevia.data.model.mappers.loyalty_program.toDomain
import com.beldevia.data.model.mappers.loyalty_program.toNetwork
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.AccrualByPremiseRequest

class PayAccrualRepositoryImpl(
    private val api: ClientApi,
) : PayAccrualRepository {
    /**
     * The domain request is mapped with toNetwork, and the call is handed to awaitCall; nothing is
     * returned, so callers learn of failure only through whatever awaitCall raises.
     */
    override suspend fun payAll(request: PayAllPremisesAccrualsRequest) {
        awaitCall(api.payAllUserAccruals(request.toNetwork()))
    }

    /**
     * The premise id is wrapped in an AccrualByPremiseRequest, and the reply is mapped to the
     * domain model.
     */
    override suspend fun getAccrual(premiseId: String): AccrualByPremise =
        api.getAccrualByPremise(AccrualByPremiseRequest(premiseId)).toDomain()
}
