package bills.data

import app.bills.api.BillsApi
import com.beldevia.data.model.domain.bills_v2.MainBillList
import mappers.toMainBillList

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
