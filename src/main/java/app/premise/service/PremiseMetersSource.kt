/*
 * Uses the current property's id to call the meters receipt API. Loading purchases posts an
 * accrual receipt request and maps the response to a receipt item. Restoring reads meter readings
 * and reports whether any meters exist.
 */
package app.premise.service

import app.account.repository.AccountRepository
import app.receipts3.ReceiptMapper
import com.beldevia.data.model.domain.Property
import com.beldevia.feature.screens.main.premium.data.model.network.ReceiptRequestBody
import premium.api.MetersReceiptApi

class PremiseMetersSource(
    private val api: MetersReceiptApi,
    private val premiseRepository: AccountRepository,
) : PurchaseSource {

    override suspend fun loadPurchases(): Any? {
        val premiseId = resolveId()
        val response = api.postAccrualReceipt(ReceiptRequestBody(premiseId))
        // A null response gives null; otherwise ReceiptMapper converts it.
        return response?.let(ReceiptMapper::toReceiptItem)
    }

    override suspend fun restorePurchases(): Boolean {
        val premiseId = resolveId()
        val readings = api.getMeterReadings(premiseId)
        return ReceiptMapper.hasMeters(readings)
    }

    private suspend fun resolveId(): String =
        (premiseRepository.fetchProfile() as Property).id
}
