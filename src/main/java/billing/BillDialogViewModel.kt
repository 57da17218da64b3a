/*
 * Turns the dialog's close paths into a BillEvent posted to a channel from ViewModelCache, keyed
 * by BillEvent's class name and the tag. The event is Paid with the bill id, Dismissed for a plain
 * close, or nothing when history was opened. Two flags record which path started, so the later
 * onDismissed call stays silent for those paths.
 */
package billing

import androidx.lifecycle.ViewModel
import app.deeplink.DeepLinkRouter.MainSection
import app.navigation6.ScreenFactory
import app.resources2.ViewModelCache
import navigation4.RootNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.state.postContent

class BillDialogViewModel(
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val extraTag: String,
    bill: BillInfoState,
    private val screensRouter: ScreenFactory
) : ViewModel() {

    /**
     * The Paid event takes its id from the bill given at creation.
     */
    private val initialBill = bill
    private val _bill = MutableStateFlow(bill)
    private val results = resultsBuffer.getViewModel<BillEvent>(BillEvent::class.java.name, extraTag)
    private val isRequestingHistory = MutableStateFlow(false)
    private val isPaying = MutableStateFlow(false)

    val bill = _bill.asStateFlow()

    fun onDismissed() {
        // Only a close with neither flag set reports Dismissed.
        if (isPaying.value.not() && isRequestingHistory.value.not()) {
            results.postContent(BillEvent.Dismissed)
        }
    }

    fun onPayClicked() {
        // Paid is posted before the flag is set; the loop always ends with isPaying true.
        results.postContent(BillEvent.Paid(initialBill.id))
        // Retry until the flag is atomically switched to true
        do {
            val current = isPaying.value
        } while (!isPaying.compareAndSet(current, true))
    }

    fun onHistoryClicked() {
        // The history screen is built and the flag set before navigating, so the close that
        // follows posts nothing.
        val screen = screensRouter.createSelection(MainSection.REQUESTS_HISTORY)

        do {
            val current = isRequestingHistory.value
        } while (!isRequestingHistory.compareAndSet(current, true))
        navigator.presentScreen(screen)
    }
}
