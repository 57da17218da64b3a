package bills.data

import com.beldevia.data.model.domain.bills_v2.MainBillList

/**
 * The bills of the user's premises.
 */
interface BillsRepository {
    suspend fun getBillList(): MainBillList
}
