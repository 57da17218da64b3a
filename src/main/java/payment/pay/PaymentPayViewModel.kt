/*
 * Drives a payment screen: it gets a payment form whose URL the view observes, then, after the
 * user returns from the payment page, polls the payment and acts on its status. createPayment
 * stores the form, and checkPaymentStatus and loadPaymentInfo read its paymentId, so neither does
 * anything before a form exists. Each remote step launches on the main dispatcher with the shared
 * exception handler, runs its call on IO inside runCatching, and brackets it with updateLoading.
 * Results from the rating and feedback dialogs come back through the results buffer, which is
 * subscribed once at construction and ends by presenting the default screen.
 */
package payment.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.MetersAnalytics
import analytics.PaymentStatus as PaymentStatusClick
import app.account.repository.AccountRepository
import app.errors.ErrorMapper
import app.logging.Logger2
import navigation4.Navigator
import app.navigation6.PaymentScreen
import app.navigation6.ScreenFactory
import app.notifications.NotificationsRepository
import app.payments2.PaymentApi
import app.selvotix.RateFeedbackRouter
import app.selvotix.RatingSourceState
import app.resources2.ViewModelCache
import app.state.Payload
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.payments.PaymentForm
import com.beldevia.data.model.domain.payments.PaymentServiceType
import com.beldevia.data.model.domain.payments.PaymentStatus
import com.beldevia.data.model.domain.payments.PaymentType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException
import paging.CachedFetcher
import payments.toUiItem
import ui.state.onEachContent

class PaymentPayViewModel(
    private val amount: Double?,
    private val invoiceId: Int?,
    private val serviceType: PaymentServiceType,
    private val premiseRepository: AccountRepository,
    private val analytics: MetersAnalytics,
    private val paymentsRepository: PaymentApi,
    private val notificationsRepository: NotificationsRepository,
    private val navigator: Navigator,
    private val errorHandler: ErrorMapper,
    private val resultsBuffer: ViewModelCache,
    private val rateServiceHelper: RateFeedbackRouter,
    private val screensRouter: ScreenFactory,
) : ViewModel() {

    // region variables
    private var paymentForm: PaymentForm? = null
    /**
     * Every updateLoading call here passes this flag through unchanged and nothing else assigns
     * it, so it stays false and the loading indicator follows isCheckingStatus alone.
     */
    private var isCreatingPayment = false
    private var isCheckingStatus = false

    private val isLoading = MutableLiveData(false)
    private val paymentUrlLiveData = MutableLiveData<String>()
    private val navigationEvents = MutableLiveData<Any>()
    /**
     * Starts at WAIT_LINK; onPaymentLinkReturn moves it to CHECK_PAYMENT and nothing here sets it
     * back.
     */
    private var state = PaymentState.WAIT_LINK

    /**
     * Receives whatever escapes runCatching in the launches below, such as an exception from an
     * onSuccess branch or from errorHandler.map. It clears the loading flag and hands the error to
     * the navigator. Rethrown cancellations end the coroutine without reaching it.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.d(exception)
            updateLoading(isCreatingPayment, false)
            navigator.postError(exception)
        }
    }

    /**
     * fetch() is called only on IO in createPayment; with no selected property the thrown
     * PremiseNotSelectedException reaches onFailure there and shows the retry dialog.
     */
    private val paymentIdFlow = CachedFetcher { premiseRepository.getSelectedProperty()?.id ?: throw PremiseNotSelectedException() }
    // endregion

    enum class PaymentState {
        WAIT_LINK,
        CHECK_PAYMENT
    }

    // region livedata
    fun getPaymentUrl(): LiveData<String> {
        // Once a form is stored, later calls repost its URL instead of requesting another payment.
        if (paymentForm != null) {
            postPaymentUrl()
        } else {
            createPayment()
        }
        return paymentUrlLiveData
    }

    fun isLoadingState(): LiveData<Boolean> = isLoading

    fun postPaymentUrl() {
        // Emits nothing while no form is stored, so after a failed creation observers get no URL.
        paymentForm?.let { paymentForm -> paymentUrlLiveData.value = paymentForm.formUrl }
    }

    fun getNavigationEvents(): LiveData<Any> = navigationEvents
    // endregion

    // region methods
    init {
        subscribeToResults()
    }

    fun goBack() {
        navigator.resetNavigation()
    }

    fun onPaymentLinkReturn() {
        // The first return only switches state; from the second return on, each call polls the
        // payment status.
        if (state == PaymentState.CHECK_PAYMENT) {
            checkPaymentStatus()
        }
        else
            state = PaymentState.CHECK_PAYMENT
    }

    // region createPayment
    private fun createPayment() {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            updateLoading(isCreatingPayment, true)

            runCatching {
                withContext(Dispatchers.IO) {
                    // Without an amount the existing invoice is used, and cancelPayment's result
                    // becomes the form. With neither amount nor invoiceId, the thrown exception
                    // goes to the retry dialog like any other failure.
                    if (amount == null) {
                        if (invoiceId == null) throw Exception("Unable to create payment")
                        paymentsRepository.cancelPayment(invoiceId, serviceType)
                    } else {
                        // Analytics gets the amount truncated toward zero, e.g. 149.99 is reported
                        // as 149.
                        analytics.trackPayServicesClick(amount.toInt())
                        paymentsRepository.createPayment(
                            paymentIdFlow.fetch(),
                            amount,
                            serviceType,
                        )
                    }
                }
            }.onSuccess { paymentInfo ->
                setPaymentForm(paymentInfo)
            }.onFailure { error ->
                // отдельно обрабатываем попытку отменить coroutine scope
                handleCancellation(error)
                // Cancellation was already rethrown above, so only real failures are mapped,
                // logged and offered for retry; the retry reruns the whole creation.
                val exception = errorHandler.map(error)
                Logger2.e(error, "Exception during new payment creation.")
                navigator.showRetryDialog(exception) { this@PaymentPayViewModel.createPayment() }
            }

            // Reached after success or a handled failure; postPaymentUrl emits only if
            // setPaymentForm ran.
            updateLoading(isCreatingPayment, false)
            postPaymentUrl()
        }
    }
    // endregion

    // region loadPaymentInfo
    private fun loadPaymentInfo() {
        // Returns silently until createPayment has stored a form.
        val paymentId = paymentForm?.paymentId ?: return
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            updateLoading(isCreatingPayment, true)

            runCatching {
                withContext(Dispatchers.IO) {
                    val paymentInfo = paymentsRepository.refreshPayment(paymentId)
                    paymentInfo.toUiItem()
                }
            }.onSuccess { paymentInfo ->
                navigator.showOverlayScreen(PaymentScreen(tag = TAG_PAYMENT_INFO, payment = paymentInfo))
                // The overlay is shown first; when paymentType is null, nothing follows it.
                paymentInfo.paymentType?.let { handlePaymentType(it) }
            }.onFailure { error ->
                // отдельно обрабатываем попытку отменить coroutine scope
                handleCancellation(error)
                val exception = errorHandler.map(error)
                Logger2.e(error, "Exception during new payment creation. Url  ${paymentForm?.formUrl}")
                navigator.showRetryDialog(exception) { this@PaymentPayViewModel.loadPaymentInfo() }
            }

            updateLoading(isCreatingPayment, false)
        }
    }
    // endregion

    // обрабатываем статус платежа, полученный после возврата со страницы оплаты
    private fun handleStatus(status: PaymentStatus) {
        when (status) {
            PaymentStatus.ERROR -> {
                analytics.trackPaymentStatusClick(PaymentStatusClick.ERROR)
                // A failed payment starts a new creation, which replaces the stored form and
                // reposts its URL.
                createPayment()
            }
            PaymentStatus.IN_PROCESS -> {
                // A payment still in process ends the flow here without showing payment details.
                navigator.resetNavigation()
            }
            PaymentStatus.SUCCESS -> {
                analytics.trackPaymentStatusClick(PaymentStatusClick.SUCCESS)
                // Runs in its own launch, so loadPaymentInfo starts without waiting for the reset.
                viewModelScope.launch { notificationsRepository.resetNotifications() }
                loadPaymentInfo()
            }
        }
    }

    // после успешной оплаты предлагаем оценку для лицевого счёта, иначе открываем следующий экран
    private fun handlePaymentType(paymentType: PaymentType) {
        // Only ACCOUNT payments open the rating dialog, under TAG_DIALOG_RATE with the invoice id
        // or an empty string; its outcome returns through subscribeToResults.
        if (paymentType == PaymentType.ACCOUNT) {
            rateServiceHelper.openFeedback(
                TAG_DIALOG_RATE,
                FeedbackType.PAYMENT,
                null,
                null,
                null,
                AnalyticsEvent.PAYMENTS_RATE_CLICKED,
                "invoice id",
                invoiceId?.toString().orEmpty(),
            )
        } else {
            navigator.presentScreen(screensRouter.createDefaultState())
        }
    }

    // endregion

    // region results buffer receivers
    private fun subscribeToResults() {
        // Each stream is looked up by the result class name plus a tag; this one receives what the
        // rating dialog opened in handlePaymentType reports.
        resultsBuffer.getViewModel<RatingSourceState>(RatingSourceState::class.java.name, TAG_DIALOG_RATE)
            .asFlow()
            .onEachContent {
                // handleRate gets the tag that the second subscription listens on; when it returns
                // true, the default screen is presented at once.
                if (rateServiceHelper.handleRate(it, TAG_DIALOG_FEEDBACK_RESULT_SEND)) {
                    navigator.presentScreen(screensRouter.createDefaultState())
                }
            }.launchIn(viewModelScope)

        // Receives the feedback-send result, which always ends at the default screen after
        // handleResult.
        resultsBuffer.getViewModel<Payload>(Payload::class.java.name, TAG_DIALOG_FEEDBACK_RESULT_SEND)
            .asFlow()
            .onEachContent {
                rateServiceHelper.handleResult(it)
                navigator.presentScreen(screensRouter.createDefaultState())
            }.launchIn(viewModelScope)
    }
    // endregion

    // region helpers
    private fun updateLoading(creation: Boolean, check: Boolean) {
        isCreatingPayment = creation
        isCheckingStatus = check
        // postValue lets the exception handler clear the flag from any thread; the value shown is
        // the OR of both flags.
        isLoading.postValue(isCreatingPayment || isCheckingStatus)
    }

    private fun handleCancellation(error: Throwable) {
        // runCatching also catches cancellation, so it is rethrown here to stop the coroutine.
        // Loading is cleared first because the rethrow skips the updateLoading call at the end of
        // the launch.
        if (error is CancellationException) {
            updateLoading(isCreatingPayment, false)
            throw error
        }
    }
    // endregion

    // region checkPaymentStatus
    private fun checkPaymentStatus() {
        // Needs the paymentId of a stored form; without one the check is skipped.
        val paymentId = paymentForm?.paymentId ?: return
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            updateLoading(isCreatingPayment, true)

            runCatching {
                withContext(Dispatchers.IO) {
                    // Waits three seconds before querying; the wait is inside runCatching, so a
                    // cancellation during it goes through handleCancellation.
                    delay(3_000L)
                    // The balance result is discarded; only refreshPayment's result reaches
                    // handleStatus.
                    paymentsRepository.getBalance(paymentId)
                    paymentsRepository.refreshPayment(paymentId)
                }
            }.onSuccess { paymentInfo ->
                handleStatus(paymentInfo.status)
            }.onFailure { error ->
                // отдельно обрабатываем попытку отменить coroutine scope
                handleCancellation(error)
                val exception = errorHandler.map(error)
                Logger2.e(error, "Exception during check payment status. Url  ${paymentForm?.formUrl}")
                navigator.showRetryDialog(exception) { this@PaymentPayViewModel.checkPaymentStatus() }
            }

            updateLoading(isCreatingPayment, false)
        }
    }
    // endregion

    // region setters
    private fun setPaymentForm(paymentForm: PaymentForm) {
        this.paymentForm = paymentForm
    }
    // endregion
    // endregion

    companion object {
        /**
         * These tags key the payment overlay and the two results-buffer channels, so the lookups
         * in subscribeToResults must use the same strings as the dialogs they listen to.
         */
        const val TAG_PAYMENT_INFO = "PaymentPayViewModel:tag_payment_info"
        const val TAG_DIALOG_RATE = "PaymentPayViewModel:tag_dialog_rate"
        const val TAG_DIALOG_FEEDBACK_RESULT_SEND = "PaymentPayViewModel:tag_dialog_feedback_result_send"
    }
}
