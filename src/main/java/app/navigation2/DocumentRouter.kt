/*
 * Implements PremiseOperationActions on top of the injected RootNavigator, which is its only
 * state. openPremiseOperation, openDocument and openAppeal each build a screen from their
 * arguments and pass it to setScreen, while showOkDialog instead shows a success alert with an OK
 * button.
 */
package app.navigation2

import android.content.DialogInterface
import app.R
import app.fragment.screen.RecordFragmentScreen
import app.notification2.UiText
import torridex.PremiseOperationActions
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import invoice.rensator.InvoiceRensatorScreen
import navigation4.RootNavigator
import navigation4.showAlertDialog
import operation.OperationScreen
import java.util.Date

class DocumentRouter(
    private val navigator: RootNavigator,
) : PremiseOperationActions {
    override fun openPremiseOperation(
        tag: String,
        i: Int,
        premiseId: String,
        premiseName: String,
        operationType: OperationType,
        d: Double,
    ) {
        // OperationScreen takes the operation type before the premise name, and the premise name
        // before the premise id, unlike this method's parameter order.
        navigator.setScreen(OperationScreen(tag, i, operationType, premiseName, premiseId))
    }

    override fun showOkDialog() {
        navigator.showAlertDialog(
            message = UiText.ResIdText(R.string.sendAckSuccessfully),
            positiveButtonText = UiText.ResIdText(android.R.string.ok),
            buttonCallback = ::dismissDialog,
        )
    }

    override fun openDocument(document: Document, date: Date) {
        navigator.setScreen(InvoiceRensatorScreen(document, date))
    }

    override fun openAppeal(name: String, tag: String, appealId: String) {
        navigator.setScreen(RecordFragmentScreen(tag, name, appealId))
    }

    /**
     * Has the (dialog, button index) shape that buttonCallback takes, so it can be passed as a
     * function reference.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
