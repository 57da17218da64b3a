package premise.property

import app.invoice.InvoicesGroup

/** The invoice list's data: the current premise's address and id, its unpaid invoices by period (PropertyRepository). */
interface BuyerProjectRepository {
    suspend fun getPropertyAddress(): String?

    suspend fun getPropertyId(): String?

    suspend fun getInvoices(): List<InvoicesGroup>

    suspend fun getPropertyName(): String?
}
