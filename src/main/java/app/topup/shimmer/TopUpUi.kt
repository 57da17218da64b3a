/*
 * Shows a top-up payment screen. The public entry composable gets a TopUpViewModel from Koin with
 * the screen arguments, collects its state in a lifecycle-aware way, and passes that state and the
 * view-model callbacks down to stateless layout functions. The Scaffold puts the invoice name in
 * the toolbar, the pay button in the bottom bar, and payment-type selection, amount input and
 * either loading placeholders or loaded content in a scrolling body. Each time the screen resumes,
 * clearState and then checkPayment are called on the view model.
 */
package app.topup.shimmer

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.payment6.PaymentScreenState
import app.resources4.Strings
import app.topup.TopUpInput
import app.topup.payment.TopUpViewModel
import com.beldevia.data.model.domain.bills_v2.OperationType
import java.math.BigDecimal
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import stack.BottomStack
import uikit.composition.CollapsableText
import uikit.composition.HeightSpacer

@Composable
fun TopUpUi(
    tag: String,
    premiseId: String,
    invoiceName: String,
    value: BigDecimal,
    operationType: OperationType,
) {
    // The parameters lambda hands Koin a positional parameter holder, so the view-model definition
    // must read these five values in the order createTopUpArgs lists them.
    val viewModel: TopUpViewModel = getViewModel(
        parameters = {
            createTopUpArgs(
                tag = tag,
                premiseId = premiseId,
                invoiceName = invoiceName,
                value = value,
                operationType = operationType,
            )
        },
    )
    // Reading .value here subscribes this composable, so each new state emission recomposes the
    // whole tree below; collection pauses while the lifecycle is below STARTED.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
    // The context is captured during composition so the pay callback can pass it to
    // openPaymentForm later, outside composition.
    val context: Context = LocalContext.current
    // This runs on every ON_RESUME event, not only the first one, so the reset and check repeat
    // whenever the screen comes back to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onResume() }
    ScreenContent(
        state,
        viewModel::navigateBack,
        { viewModel.openPaymentForm(context) },
        viewModel::setAmount,
        viewModel::openPaymentMethodResult,
    )
}

/**
 * Order matters: the state is cleared before checkPayment runs, so the check starts from a cleared
 * state.
 */
private fun TopUpViewModel.onResume() {
    clearState()
    checkPayment()
}

/**
 * Values are injected by position, not by name; reordering them here without changing the Koin
 * definition would hand the wrong value to each slot.
 */
private fun createTopUpArgs(
    tag: String,
    premiseId: String,
    invoiceName: String,
    value: BigDecimal,
    operationType: OperationType,
) = parametersOf(
    tag,
    premiseId,
    invoiceName,
    value,
    operationType,
)

@Composable
private fun ScreenContent(
    state: PaymentScreenState,
    onBack: () -> Unit,
    onPayClick: () -> Unit,
    onValueChange: (BigDecimal) -> Unit,
    onSelectPayWay: () -> Unit,
) {
    // The scroll state is remembered here, above the Scaffold content lambda, so the scroll
    // position survives recomposition of ScreenBody.
    val scroll = rememberScrollState()
    // The paddingValues given to the body cover the top bar, the bottom bar and the system-bar
    // insets.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            ScreenContentTopBar(state = state, onBack = onBack)
        },
        bottomBar = {
            BottomSection(
                state = state,
                onPayClick = onPayClick,
            )
        },
    ) { paddingValues ->
        ScreenBody(
            scroll = scroll,
            state = state,
            onSelectPayWay = onSelectPayWay,
            onValueChange = onValueChange,
            paddingValues = paddingValues,
        )
    }
}

@Composable
private fun ScreenContentTopBar(
    state: PaymentScreenState,
    onBack: () -> Unit,
) {
    TopUpToolbar(subtitle = state.invoiceName, onBackClick = onBack)
}

@Composable
private fun BottomSection(
    state: PaymentScreenState,
    onPayClick: () -> Unit,
) {
    BottomStack {
        PayButton(
            state = state,
            onClick = onPayClick,
        )
    }
}

@Composable
private fun PayButton(
    state: PaymentScreenState,
    onClick: () -> Unit,
) {
    // The spinner follows pendingLoading and the enabled flag follows isSubmittable; both are
    // separate from isLoading, which drives the body placeholders.
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(Strings.payButtonTitle),
        padding = PaddingValues(20.dp),
        isLoading = state.pendingLoading,
        size = ButtonSize.LARGE,
        badge = null,
        enabled = state.isSubmittable,
        onClick = onClick,
    )
}

@Composable
private fun ScreenBody(
    scroll: ScrollState,
    state: PaymentScreenState,
    onSelectPayWay: () -> Unit,
    onValueChange: (BigDecimal) -> Unit,
    paddingValues: PaddingValues,
) {
    // Scaffold padding is applied first, then the horizontal margin, and verticalScroll comes
    // last, so only the inner content scrolls and it stays clear of the bars.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 20.dp)
            .verticalScroll(scroll),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SelectPayment(
            selectedPayType = state.selectedPaymentType,
            onPaymentSelected = onSelectPayWay,
        )
        HeightSpacer(height = 32.dp)
        // Input is blocked while isLoading is true, so the amount cannot change while the
        // placeholders are shown.
        TopUpInput(
            spacerHeight = 8.dp,
            enabled = !state.isLoading,
            initialBalance = state.initialBalance,
            currentInputValue = state.currentInputValue,
            onValueChange = onValueChange,
        )
        HeightSpacer(height = 8.dp)

        // While loading, the placeholders follow the same order and spacing as the loaded content:
        // a short text block, a logo row, then a longer text block.
        if (state.isLoading) {
            textShimmer(2)
            HeightSpacer(32.dp)
            imagesShimmer()
            HeightSpacer(12.dp)
            textShimmer(5)
        } else {
            // When loading has finished but data is null, nothing is drawn below the amount input.
            state.data?.let { data ->
                Text(
                    text = data.shortDescription,
                    style = AppTheme.typography.subtitle,
                    color = AppTheme.colors.primary,
                )
                HeightSpacer(height = 32.dp)
                PayLogos(data.icons)
                HeightSpacer(12.dp)
                // The long description is cut to five lines until it is expanded.
                CollapsableText(data.description, maxLines = 5)
                HeightSpacer(16.dp)
            }
        }
    }
}
