package bills.data

import app.bills.api.BillsApi

/**
 * Provides financial operation data
 */
public class BillListRepository(
    private val api: BillsApi
): BillsRepository {

    /**
     * Loads bill list
     * @return created bill list object
     */
    override suspend fun getBillList(): MainBillList = api.getPremiseBills().toMainBillList()
}
