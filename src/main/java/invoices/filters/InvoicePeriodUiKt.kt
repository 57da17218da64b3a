/*
 * Shows a full-screen invoice period filter whose state lives entirely in PeriodFilterViewModel.
 * Three of its state flows are read here, and every user action is forwarded to the view model.
 * The two read-only inputs choose which end of the period is being edited, and the wheel picker
 * changes the date chosen there. The bottom button applies the result, and tapping empty space
 * below the inputs hides the picker through resetPending.
 */
package invoices.filters

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import stack.BottomStack
import app.button.ButtonSize
import button.textButtonWithBadge
import com.beldevia.data.model.domain.invoices_v2.InvoicePeriodData
import com.beldevia.data.model.domain.invoices_v2.PeriodType
import ui.datepicker.WheelPicker
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import app.invoices.filter.PeriodFilterViewModel
import presentation.R
import uikit.composition.HeightSpacer
import app.util.formatMonthYear

/**
 * When no view model is passed, Koin resolves one with tag and filterData supplied as its
 * definition parameters.
 */
@Composable
fun InvoicePeriodUi(
    tag: String,
    filterData: InvoicePeriodData,
    viewModel: PeriodFilterViewModel = getViewModel(parameters = { parametersOf(tag, filterData) })
) {
    // Reading value during composition subscribes this function, so each new emission from any of
    // the three flows recomposes the screen.
    val uiState = viewModel.uiState.collectAsState().value
    // This flow decides whether the wheel picker below is shown.
    val isDropdownVisible = viewModel.pendingApplyState.collectAsState().value
    // The apply button stays disabled until this flow reports a change.
    val isDataChanged = viewModel.modifiedState.collectAsState().value

    // The scaffold pads its content by the system bar insets, and those paddings are applied
    // before the content's own 20dp padding.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            FilterToolbar(
                title = stringResource(R.string.invoice_period_title),
                canClear = uiState.canClear,
                onClose = { viewModel.dismiss() },
                onClear = { viewModel.resetFilters() },
            )
        },
        bottomBar = {
            BottomStack(modifier = Modifier.padding(20.dp)) {
                // finish is only reachable once modifiedState is true, because enabled is tied to
                // isDataChanged.
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.invoice_period_apply),
                    size = ButtonSize.LARGE,
                    enabled = isDataChanged,
                    onClick = { viewModel.finish() },
                )
            }
        },
        content = { paddings ->
            Column(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null start date skips formatMonthYear through the safe call, and orEmpty
                    // then shows an empty field.
                    NoClickInput(
                        value = uiState.startDate?.formatMonthYear().orEmpty(),
                        label = stringResource(R.string.invoice_period_start),
                        type = PeriodType.START,
                    ) {
                        // Whatever NoClickInput passes to this callback goes straight to
                        // selectPeriodType, which is the only way the picker gets opened from
                        // here.
                        viewModel.selectPeriodType(it)
                    }
                    NoClickInput(
                        value = uiState.endDate?.formatMonthYear().orEmpty(),
                        label = stringResource(R.string.invoice_period_end),
                        type = PeriodType.END,
                    ) {
                        // Same routing as the start input, with PeriodType.END given to
                        // NoClickInput.
                        viewModel.selectPeriodType(it)
                    }
                }
                HeightSpacer(40.dp)
                // The picker animates in and out with the dropdown flag, and its date comes from
                // chosenDate rather than from the start or end value.
                AnimatedVisibility(visible = isDropdownVisible) {
                    val date = uiState.chosenDate
                    WheelPicker(date = date) { viewModel.selectDate(it) }
                }
                // Tapping the free space below the inputs hides the period picker
                val interactionSource = remember { MutableInteractionSource() }
                // The click has indication set to null, so tapping this space shows no ripple.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) { viewModel.resetPending() },
                )
            }
        },
    )
}
