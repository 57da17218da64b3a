package app.loyalty

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.AccrualByPremise
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayAllPremisesAccrualsRequest

/**
 * The loyalty pay-debt checkout's data (`app.debt.checkout.PayDebtViewModel`): one premise's accrual, and paying the
 * premises' debts with points. Written from the view model's calls; no file held it (`PayAccrualRepositoryImpl`
 * implements it).
 */
interface PayAccrualRepository {
    suspend fun payAll(request: PayAllPremisesAccrualsRequest)

    suspend fun getAccrual(premiseId: String): AccrualByPremise
}
