/*
 * Drives the payment-method picker. On creation it loads the methods available for payId, using
 * the newer or older balance call depending on a feature flag, maps them into BillsPayWayUiState
 * and preselects one. Loading, selection and the exception handler all update one
 * MutableStateFlow, which the screen reads through getUiState. The chosen type is returned through
 * a ViewModelCache entry keyed by tag, and values arriving there also reselect a method; a
 * separate "bonus_result" refresh event reloads the list.
 */
package app.bills.payway

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.bills.payway.state.BillsPayWayUiState
import app.bills.payway.state.fromPaymentMethod
import app.bills.payway.state.fromPaymentType
import ui.state.onEachContent
import app.events.setContent
import app.logging.Logger2
import app.notification2.RecordingRefreshEvent
import app.payment1.FeatureController
import app.payment2.PaymentTypes
import app.payment2.PaymentTypesV2
import app.payment3.LoyaltyOnboardingRouter
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import payway.balance.InvoiceBalanceSource
import navigation4.RootNavigator
import navigation4.postError
import java.math.BigDecimal
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PayWayViewModel(
    private val showBonus: Boolean,
    private val initialType: PaymentTypeUi?,
    private val amount: BigDecimal,
    private val payId: PremiseOrInvoiceId,
    private val tag: String,

    private val repository: InvoiceBalanceSource,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val featureController: FeatureController,
    private val router: LoyaltyOnboardingRouter
) : ViewModel() {

    companion object

    /**
     * Starts in loading with no bonus shown, displaying the amount until a load finishes or fails.
     */
    private val state = MutableStateFlow(initialState())
    private val uiState = state.asStateFlow()

    /**
     * Keyed by the PaymentTypeUi class name plus tag: onConfirm writes the result here, and
     * observeEvents reads from the same entry.
     */
    private val resultFlow =
        resultsBuffer.getViewModel<PaymentTypeUi>(PaymentTypeUi::class.java.name, tag)

    private val exceptionHandler: CoroutineExceptionHandler = BillsExceptionHandler()

    /**
     * Loading is launched before the observers are attached; both run in viewModelScope and are
     * cancelled with it.
     */
    init {
        loadPayments()
        observeEvents()
    }

    private fun initialState() = BillsPayWayUiState(
        isLoading = true,
        payAmount = amount,
        isBonusExist = false
    )

    fun onBack() {
        navigator.goBack()
    }

    private fun loadPayments(): Job = viewModelScope.launch(exceptionHandler) {
        if (featureController.balanceEnabled()) {
            repository.fetchBalanceV2(payId)
                .run(::applyPaymentsResultV2)
        } else {
            repository.fetchBalance(payId)
                .run(::applyPaymentsResult)
        }
        // Runs after the apply call has written the list, so selection sees the fresh types. A
        // given initialType wins, and SBP is tried only when initialType is null. An initialType
        // whose type is not in the list selects nothing.
        val types = uiState.value.paymentTypes
        initialType?.let(::selectPayment) ?: types.run(::selectSbpType)
    }

    /**
     * If no SBP method is offered, nothing is selected and only a log line is written.
     */
    private fun selectSbpType(types: List<PaymentTypeUi>) {
        types
            .firstOrNull { it.type == PaymentType.SBP }
            ?.run(::selectPayment)
            ?: Logger2.i("SBP unavailable for this payment $payId")
    }

    /**
     * Older path: LOYALTY is dropped when showBonus is false, no loyalty hint is attached, and
     * isBonusExist is always false.
     */
    private fun applyPaymentsResult(payment: PaymentTypes) {
        payment.paymentTypes
            .filterNot { it == PaymentType.LOYALTY && !showBonus }
            .map { type ->
                fromPaymentType(
                    paymentType = type,
                    balance = payment.balance,
                    isActive = type.filterAndMapPayments(payment.balance),
                    loyaltyInfo = null
                )
            }
            .run {
                state.update { current ->
                    current.copy(
                        isLoading = false,
                        isBonusExist = false,
                        paymentTypes = this
                    )
                }
            }
    }

    /**
     * Newer path: same filtering, but each method keeps its hint, and the bonus flag is set only
     * when the result reports a bonus and showBonus is true.
     */
    private fun applyPaymentsResultV2(payment: PaymentTypesV2) {
        payment.methods
            .filterNot { it.paymentMethod == PaymentType.LOYALTY && !showBonus }
            .map { method ->
                fromPaymentMethod(
                    method = method,
                    balance = payment.balance,
                    isActive = method.paymentMethod.filterAndMapPayments(payment.balance),
                    loyaltyInfo = method.hint
                )
            }
            .run {
                state.update { current ->
                    current.copy(
                        isLoading = false,
                        isBonusExist = payment.isBonusAvailable && showBonus,
                        paymentTypes = this
                    )
                }
            }
    }

    // Loyalty payment is only active when the balance covers the amount
    private fun PaymentType.filterAndMapPayments(balance: BigDecimal?): Boolean {
        return when (this) {
            // A null balance counts as zero, so with amount 500 a balance of 300 leaves LOYALTY
            // inactive while 500 activates it; every other type is always active.
            PaymentType.LOYALTY -> (balance ?: BigDecimal.ZERO) >= amount
            else -> true
        }
    }

    /**
     * With no selection this does nothing and the screen stays open.
     */
    fun onConfirm() {
        val type = state.value.selectedType
        if (type != null) {
            resultFlow.setContent(type)
            navigator.goBack()
        }
    }

    private fun observeEvents() {
        resultFlow
            .asFlow()
            .onEachContent { type -> selectPayment(type) }
            .launchIn(viewModelScope)

        // Each refresh event reloads the list. That also reruns the initial-type or SBP
        // preselection, which can replace the user's current choice.
        resultsBuffer
            .getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, "bonus_result")
            .asFlow()
            .onEach {
                loadPayments()
                Logger2.tag("BONUS_RESULT").log("REFRESH PAYWAY")
            }
            .launchIn(viewModelScope)
    }

    fun getUiState() = uiState

    /**
     * First clears every flag, then marks the first entry whose type equals item's type and stores
     * it as selectedType; matching uses the type only. Example: with [A, B selected], selecting A
     * gives [A selected, B]. If no entry matches, the state is left untouched.
     */
    fun selectPayment(item: PaymentTypeUi) {
        val cleared = state
            .value
            .paymentTypes
            .map { type ->
                type.copy(selected = false)
            }
        val index = cleared.indexOfFirst { it.type == item.type }
        val selected = cleared.getOrNull(index)?.copy(selected = true)
        if (selected != null && index != -1) {
            state.update { current ->
                current.copy(
                    paymentTypes = cleared.mapIndexed { current, type -> if (current == index) selected else type },
                    selectedType = selected
                )
            }
        }
    }

    /**
     * Uses the same "bonus_result" key that observeEvents listens on for refresh events.
     */
    fun onBonusResultClosed() {
        router.openLoyaltyOnboarding("bonus_result")
    }

    /**
     * Inner, so it can clear loading on the shared state and report the error through the
     * navigator.
     */
    private inner class BillsExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            state.update { current ->
                current.copy(
                    isLoading = false
                )
            }
            navigator.postError(
                exception
            )
        }
    }

}
