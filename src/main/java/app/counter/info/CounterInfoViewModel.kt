/*
 * Backs a meter-counter detail screen. An AsyncLoader fetches the counter's detail from the
 * repository, and each success both refreshes the cached counterDetail used by navigation actions
 * and feeds a mapped LiveData state for the UI. Reading input for one or two values goes through
 * setters that recompute whether submitting is allowed. Saving readings or a new name runs the
 * repository write on the IO dispatcher, raises and clears the shared loading flag, then reloads
 * the detail. Dialog results arrive through the results buffer under the companion's tags and are
 * routed either to renaming or to the rating helper.
 */
package app.counter.info

import android.Manifest
import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.activity.R
import app.counter.CounterName
import app.counter.history.ArgCounterHistory
import app.counters.toTitle
import app.ids.asLiveData
import app.navigation6.ArgumentScreen
import app.navigation6.NamedScreen
import app.notification2.UiText
import app.selvotix.RateFeedbackRouter
import app.selvotix.RatingSourceState
import app.resources2.ViewModelCache
import app.state.Payload
import analytics.AnalyticsEvent
import analytics.MetersAnalytics
import com.beldevia.data.model.domain.counters.CounterDetail
import com.beldevia.data.model.domain.counters.CounterValue
import com.beldevia.data.model.domain.counters.CounterValuesForm
import com.beldevia.data.model.domain.feedback.FeedbackType
import counters3.CounterRepository
import docs.api.DocsApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import navigation4.RootNavigator
import paging.AsyncLoader
import permissions.isGranted
import torch.TorchController
import ui.state.onEachContent
import java.util.Calendar
import java.util.Date

class CounterInfoViewModel(
    private val counterId: Int,
    private val countersRepository: CounterRepository,
    private val analytics: MetersAnalytics,
    private val resultsBuffer: ViewModelCache,
    private val navigator: RootNavigator,
    private val rateServiceHelper: RateFeedbackRouter,
    private val mintPermissionsController: DocsApi,
    private val torchController: TorchController
) : ViewModel() {

    /**
     * Set by the success subscription in init and null until the first load succeeds, so openChart
     * and openNameDialog do nothing before then.
     */
    private var counterDetail: CounterDetail? = null

    /**
     * The validity flags come from the caller and are not checked against the strings;
     * submitValues parses the raw text again on its own.
     */
    private var primaryValid: Boolean = false
    private var secondaryValid: Boolean = false
    private var primaryInput: String = ""
    private var secondaryInput: String = ""

    /**
     * Every reload re-runs this block, and the success, failure and loading streams below all
     * derive from it.
     */
    private val stateLoader = AsyncLoader(viewModelScope) {
        countersRepository.getCounterDetail(counterId)
    }

    private val submitEnabled = MutableLiveData(false)
    private val loadingFlow = MutableStateFlow(false)

    /**
     * Kept as LiveData so updateSubmitEnabled can read the latest state synchronously through
     * value.
     */
    private val detailState = stateLoader
        .successes()
        .map { it.toCounterInfoState() }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * True while either a save is running or the loader is fetching; for example, false and true
     * gives true.
     */
    private val busyState = loadingFlow
        .combine(stateLoader.loading()) { loading, counterLoading -> loading || counterLoading }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * When a write throws, the reset after the write is skipped, so clearing loadingFlow here
     * keeps the busy state from staying true.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postErrorOnMain(throwable)
        loadingFlow.value = false
    }

    init {
        // Runs before the loader subscriptions, so dialog results are collected from construction
        // onward.
        subscribeToEvents()
        stateLoader.successes()
            .onEach { counterDetail = it }
            .launchIn(viewModelScope)
        stateLoader.failures()
            .onEach { navigator.postErrorOnMain(it) }
            .launchIn(viewModelScope)
    }

    fun reloadState() = stateLoader.reload()

    /**
     * Starts a fetch and returns the same shared LiveData on every call.
     */
    fun reloadDetail(): LiveData<CounterInfoState> {
        stateLoader.reload()
        return detailState
    }

    fun getBusyState(): LiveData<Boolean> = busyState

    fun getSubmitEnabled(): LiveData<Boolean> = submitEnabled

    fun openHelp() {
        navigator.goBack()
    }

    fun logInfoClick() {
        analytics.trackTorchClick()
    }

    fun openChart() {
        val detail = counterDetail ?: return
        // The chart opens on the year of the newest reading, or the current year when there are
        // none; a tariffsCount of 1 counts as single, and 2 does not.
        val year = Calendar.getInstance().apply {
            time = detail.values.latestValueDate()
        }.get(Calendar.YEAR)
        analytics.trackHistoryClick()
        navigator.setScreen(
            ArgumentScreen(
                ArgCounterHistory(
                    counterId = counterId,
                    unit = detail.unit.name,
                    type = detail.type.code,
                    isSingle = detail.tariffsCount <= 1,
                    maxYear = year
                )
            )
        )
    }

    fun openNameDialog() {
        val detail = counterDetail ?: return
        navigator.showOverlayScreen(
            NamedScreen(
                TAG_DIALOG_NAME,
                toTitle(detail.customName, detail.type.code)
            )
        )
    }

    fun setPrimaryValue(value: String, isValid: Boolean) {
        primaryInput = value
        primaryValid = isValid
        updateSubmitEnabled()
    }

    fun setSecondaryValue(value: String, isValid: Boolean) {
        secondaryInput = value
        secondaryValid = isValid
        updateSubmitEnabled()
    }

    fun submitValues() {
        // Commas are accepted as decimal separators, so "12,5" becomes 12.5. An unparsable first
        // value ends the submit with nothing sent, while an unparsable second value becomes null.
        val first = primaryInput.replace(',', '.').toFloatOrNull() ?: return
        val second = secondaryInput.replace(',', '.').toFloatOrNull()
        val payload = CounterValuesForm(first, second)
        // viewModelScope runs on the main dispatcher, so the flag and analytics updates stay on
        // main and only the repository call moves to IO.
        viewModelScope.launch(exceptionHandler) {
            loadingFlow.value = true
            withContext(Dispatchers.IO) { countersRepository.saveValues(counterId, payload) }
            analytics.trackValuesSent()
            loadingFlow.value = false
            // Reached only after a successful save, because an exception jumps straight to the
            // handler and skips the rest of the block.
            requestRate()
            stateLoader.reload()
        }
    }

    fun requestCameraPermission(): Job = viewModelScope.launch {
        mintPermissionsController.requestPermission(Manifest.permission.CAMERA).let {
            // The torch toggles only when the permission result is granted; otherwise nothing
            // happens.
            if (it.isGranted()) torchController.toggle()
        }
    }

    private fun requestRate() {
        // When due, it opens the feedback flow and stores the current time as the last rate date,
        // which the next isRateDue check compares against; otherwise it shows an alert with only
        // an OK button.
        if (isRateDue()) {
            logRateClick(counterId)
            countersRepository.setLastRateDate(Date())
        } else {
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        val positive = UiText.ResIdText(android.R.string.ok)
        navigator.showAlertDialog(
            title = UiText.ResIdText(R.string.rate_date_warning_dlg_title),
            positiveText = positive,
            positiveAction = ::closeDialog,
            onCancel = ::closeDialogOnCancel,
        )
    }

    /**
     * Both handlers only dismiss; their parameters match the alert's click and cancel callback
     * shapes.
     */
    private fun closeDialog(dialog: DialogInterface, position: Int) {
        dialog.dismiss()
    }

    private fun closeDialogOnCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Each stream listens under one tag. A name result triggers a rename. A rating result goes to
     * the helper along with the feedback-result tag, so its reply lands in the third stream, which
     * passes the payload back to the helper. getContentIfNotHandled drops already consumed events.
     */
    private fun subscribeToEvents() {
        resultsBuffer
            .getViewModel<CounterName>(CounterName::class.java.name, TAG_DIALOG_NAME)
            .asFlow()
            .mapNotNull { it.getContentIfNotHandled() }
            .onEach { saveCustomName(it.name) }
            .launchIn(viewModelScope)

        resultsBuffer
            .getViewModel<RatingSourceState>(RatingSourceState::class.java.name, TAG_DIALOG_RATE)
            .asFlow()
            .onEachContent { rateServiceHelper.handleRate(it, TAG_DIALOG_FEEDBACK_RESULT_SEND) }
            .launchIn(viewModelScope)

        resultsBuffer
            .getViewModel<Payload>(Payload::class.java.name, TAG_DIALOG_FEEDBACK_RESULT_SEND)
            .asFlow()
            .onEachContent { rateServiceHelper.handleResult(it) }
            .launchIn(viewModelScope)
    }

    private fun saveCustomName(name: String) {
        // Same sequence as submitValues, with the main dispatcher named explicitly.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingFlow.value = true
            withContext(Dispatchers.IO) { countersRepository.saveCustomName(counterId, name) }
            analytics.trackRenameClick(name)
            loadingFlow.value = false
            stateLoader.reload()
        }
    }

    // The second value only has to be valid when the counter has a second tariff.
    private fun updateSubmitEnabled() {
        // Before the first load the state is null, so only primary validity counts. This
        // recalculation runs only on input changes, not when the state loads.
        val tariff2 = detailState.value?.readingForm?.tariff2
        val canSubmit = primaryValid && (tariff2 == null || secondaryValid)
        submitEnabled.value = canSubmit
    }

    private fun logRateClick(counterId: Int) {
        // Passes the counter id as text together with RATE_EVENT_LABEL for the analytics event.
        rateServiceHelper.openFeedback(
            TAG_DIALOG_RATE,
            FeedbackType.METER,
            null,
            null,
            null,
            AnalyticsEvent.METERS_RATE_CLICKED,
            RATE_EVENT_LABEL,
            counterId.toString()
        )
    }
    private fun isRateDue(): Boolean {
        val lastRateDate =
            Calendar.getInstance().apply { time = countersRepository.getLastRateDate() }
        val today = Calendar.getInstance()
        // Month and year are compared separately. A last rate in month 3 with the current month 5
        // of the same year gives true, and the same month and year gives false. A last rate in
        // month 11 of the previous year with the current month 2 passes through the year check.
        return lastRateDate.get(Calendar.MONTH) < today.get(Calendar.MONTH)
                || lastRateDate.get(Calendar.YEAR) < today.get(Calendar.YEAR)
    }

    private fun List<CounterValue>.latestValueDate(): Date =
        maxByOrNull(CounterValue::date)?.date ?: Date()

    /**
     * The same tag must be used where a dialog is opened and where its result is read from the
     * results buffer.
     */
    companion object {
        private const val TAG_DIALOG_NAME = "CounterInfoViewModel:tag_dialog_name"
        private const val TAG_DIALOG_RATE = "CounterInfoViewModel:tag_dialog_rate"
        private const val TAG_DIALOG_FEEDBACK_RESULT_SEND =
            "CounterInfoViewModel:tag_dialog_feedback_result_send"
        private const val RATE_EVENT_LABEL = "counter id"
    }
}
