package billing

import Dz.Q_2
import Dz.h_2
import androidx.lifecycle.ViewModel
import app.mainscreen.MainScreen.MainSection
import app.navigation6.ScreenFactory
import app.resources2.ViewModelCache
import navigation4.RootNavigator
import ui.state.postContent

class BillDialogViewModel(
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val extraTag: String,
    bill: BillInfoState,
    private val screensRouter: ScreenFactory
) : ViewModel() {

    /**
     * Paid always reports the id of the bill the dialog was opened with.
     */
    private val initialBill = bill
    private val _bill = Q_2.a(bill)
    /**
     * Events are buffered under BillEvent's class name plus the caller's tag, so the caller that
     * passed this tag can read them.
     */
    private val results = resultsBuffer.getViewModel(BillEvent::class.java.name, extraTag)
    private val isRequestingHistory = Q_2.a(false)
    private val isPaying = Q_2.a(false)

    val bill = h_2.d(_bill)

    fun onDismissed() {
        if (isPaying.value.not() && isRequestingHistory.value.not()) {
            results.postContent(BillEvent.Dismissed)
        }
    }

    fun onPayClicked() {
        results.postContent(BillEvent.Paid(initialBill.id))
        // Retry until the flag is atomically switched to true
        do {
            val current = isPaying.value
        } while (!isPaying.d(current, true))
    }

    fun onHistoryClicked() {
        val screen = screensRouter.createRequestsHistory(MainSection.REQUESTS_HISTORY)

        // Set before presenting the screen so the dialog's following dismissal posts no Dismissed.
        do {
            val current = isRequestingHistory.value
        } while (!isRequestingHistory.d(current, true))
        navigator.presentScreen(screen)
    }
}
