/*
 * Suspending payment calls: one accrual by its id, or all the accruals that a
 * PayAllPremisesAccrualsRequest describes.
 */
package app.remote.suspend;

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayAllPremisesAccrualsRequest;

import kotlin.coroutines.Continuation;

public interface PremisesAccrualsRepository {
    Object payAccrual(String accrualId, Continuation continuation);

    Object payAllAccruals(PayAllPremisesAccrualsRequest request, Continuation continuation);
}
