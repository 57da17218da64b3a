/*
 * Fetches accruals for the selected property through the client API and maps each one to a domain
 * invoice list item.
 */
package app.mainpage2

import app.api.ClientApi
import app.db.migrations.PropertyDao
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem
import com.beldevia.data.model.mappers.invoices_v2.toDomain

class InvoiceRepository(
        private val api: ClientApi,
        private val propertyDao: PropertyDao
): ReceiptsRepository {
    override suspend fun getReceipts(): List<InvoiceListItem> {
        // With no selected property, PremiseNotSelectedException is thrown before any request is
        // made.
        val propertyId = propertyDao.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
        return api.getAccruals(propertyId, true).map { it.toDomain() }
    }
}
