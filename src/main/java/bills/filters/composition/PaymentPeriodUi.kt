/*
 * Renders a payment-period filter screen: a toolbar that can clear filters, two read-only
 * month/year fields for the start and end of the period, a wheel date picker and an apply button,
 * all driven by PeriodFilterViewModel. The view model's state flows feed the UI and every user
 * action goes straight back to a view-model method, so the composables hold no period state of
 * their own. Releasing a press on a field reports its PeriodType, and the picker is shown whenever
 * the view model's period-changed flag is set. Picked dates go to selectDate, tapping the empty
 * area below calls resetChanged, and the apply button calls finish once changes exist.
 */
package bills.filters.composition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.billhistory.filter.PeriodFilterViewModel
import app.billhistory.filter.StringRes
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.topup.ModifiedInputField
import app.util.formatMonthYear
import stack.BottomStack
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import com.beldevia.data.model.domain.invoices_v2.PeriodType
import java.time.LocalDate
import kotlinx.coroutines.awaitCancellation
import ui.datepicker.WheelPicker
import uikit.composition.HeightSpacer

@Composable
internal fun PaymentPeriodUi(viewModel: PeriodFilterViewModel) {
    // Each of the three flows is collected separately with lifecycle awareness, so collection
    // pauses while the screen is below the started state and any emission recomposes the whole
    // scaffold.
    val data = viewModel.uiState.collectAsStateWithLifecycle().value
    val periodChanged = viewModel.periodChangedFlow.collectAsStateWithLifecycle().value
    val hasChanges = viewModel.hasChangesFlow.collectAsStateWithLifecycle().value
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            FilterToolbar(
                title = stringResource(StringRes.TITLE),
                clearable = data.canClear,
                onBackClicked = viewModel::goBack,
                onClear = viewModel::resetFilters
            )
        },
        bottomBar = {
            BottomStack {
                // The button is only enabled while hasChanges is true, so finish cannot be
                // triggered before the user has altered something.
                textButtonWithBadge(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    text = stringResource(StringRes.APPLY),
                    size = ButtonSize.LARGE,
                    enabled = hasChanges,
                    onClick = viewModel::finish,
                )
            }
        },
        content = { padding ->
            Content(
                padding = padding,
                data = data,
                onClick = viewModel::resetChanged,
                onPeriodChange = { viewModel.selectPeriod(it) },
                visible = periodChanged,
                onDateChange = viewModel::selectDate
            )
        }
    )
}

@Composable
private fun Content(
    padding: PaddingValues,
    data: PaymentPeriodData,
    onClick: () -> Unit,
    onPeriodChange: (PeriodType) -> Unit,
    visible: Boolean,
    onDateChange: (LocalDate) -> Unit
) {
    // The order of modifiers matters: scaffold insets come first, outside the scroll, while the
    // inner 20dp padding sits inside the scroll and moves with the content.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A null startDate becomes an empty string, so the field shows its placeholder hint
            // instead of a date.
            NoClickInput(
                data.startDate?.formatMonthYear().orEmpty(),
                stringResource(StringRes.START),
                PeriodType.START,
                onPeriodChange,
            )
            NoClickInput(
                data.endDate?.formatMonthYear().orEmpty(),
                stringResource(StringRes.END),
                PeriodType.END,
                onPeriodChange,
            )
        }
        HeightSpacer(40.dp)
        // Visibility follows the view model's period-changed flag, and the picker reports each
        // chosen date back through onDateChange.
        AnimatedVisibility(visible = visible) { WheelPicker(data.chosenDate, onDateChange) }
        // With indication set to null, tapping this area gives no ripple or other visual press
        // feedback.
        val source = remember { MutableInteractionSource() }
        // Remaining empty area below the fields; tapping it triggers onClick
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable(interactionSource = source, indication = null, onClick = onClick)
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun RowScope.NoClickInput(
    value: String,
    label: String,
    periodType: PeriodType,
    onPeriodChange: (PeriodType) -> Unit
) {
    // The interaction source is remembered so the field and the collecting effect below keep
    // sharing the same instance across recompositions.
    val source = remember { MutableInteractionSource() }
    // The effect is keyed only on the source, so collection starts once and keeps running while
    // the field stays in the composition.
    LaunchedEffect(source) {
        source.interactions.collect {
            // Only a completed press counts; a press that is dragged off the field ends in a
            // cancel interaction and does not select a period.
            if (it is PressInteraction.Release) {
                onPeriodChange(periodType)
            }
        }
    }
    Box(modifier = Modifier.weight(1f)) {
        // The field is read-only: keyboard requests are suspended forever so no input method opens
        InterceptPlatformTextInput(interceptor = { _, _ -> awaitCancellation() }) {
            ModifiedInputField(
                value = value,
                hint = stringResource(StringRes.PLACEHOLDER),
                paddingValues = PaddingValues(),
                labelText = label,
                interactionSource = source
            )
        }
    }
}
