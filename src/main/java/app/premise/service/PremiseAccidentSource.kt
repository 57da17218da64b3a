/*
 * Looks up the current profile's id and uses it to query the client API. The push-registration
 * path turns the premise summary's accident service id into constructor service keys. The
 * unregistration path reads the loyalty debt and keeps it only when positive.
 */
package app.premise.service

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.premium2.PremiumServiceKeys
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.data.model.network.main_page.BonusDataRequest
import java.math.BigDecimal
import retrofit2.HttpException

class PremiseAccidentSource(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : PushSource {

    override suspend fun registerPush(): Any? {
        val premiseId = resolveId()
        val section = api.getPremiseSummary(premiseId)
        // A summary without an accident, or an accident without a service id, ends here with null.
        val objectId = section.accident?.serviceId ?: return null
        return PremiumServiceKeys(
            id = objectId,
            serviceType = ServiceType.CONSTRUCTOR,
        )
    }

    override suspend fun unregisterPush(): BigDecimal? {
        val premiseId = resolveId()
        return try {
            val info = api.getBonusLoyaltyInfo(BonusDataRequest(premiseId))
            // Only a positive debt is returned: 0 gives null, and 12.5 gives 12.5.
            BigDecimal(info.totalDebt.toString()).takeIf { it > BigDecimal.ZERO }
        } catch (e: HttpException) {
            // 403 and 404 are treated as no debt. Any other HTTP code, and any non-HTTP exception,
            // reaches the caller.
            if (e.code() == 404 || e.code() == 403) null else throw e
        }
    }

    /**
     * Both public methods call this first, so each call fetches the profile again.
     */
    private suspend fun resolveId(): String =
        premiseRepository.fetchProfile().id
}
