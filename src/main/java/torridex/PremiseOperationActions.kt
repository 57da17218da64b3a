package torridex

import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import java.util.Date

/** Where an invoice's checkout leads: paying it, its receipt document, the done dialog, an appeal. */
interface PremiseOperationActions {
    fun openPremiseOperation(tag: String, i: Int, premiseId: String, premiseName: String, operationType: OperationType, d: Double)
    fun showOkDialog()
    fun openDocument(document: Document, date: Date)
    fun openAppeal(name: String, tag: String, appealId: String)
}
