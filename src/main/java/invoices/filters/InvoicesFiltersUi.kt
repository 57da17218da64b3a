package invoices.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.textButtonWithBadge
import app.invoices.filter.InvoiceFiltersViewModel
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData
import filtermodel.Range
import invoices.filters.resources.R
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import stack.BottomStack
import uikit.composition.HeightSpacer

/**
 * The invoice list's filters (written from InvoicesFiltersFragment's call and the filter view model): types, the
 * sum range, the period (opens the period screen); apply hands the filters back under the tag, close leaves.
 */
@Composable
fun InvoicesFiltersUi(
    tag: String,
    filterData: InvoiceFilterData,
    viewModel: InvoiceFiltersViewModel = getViewModel(parameters = { parametersOf(tag, filterData) }),
) {
    val filters = viewModel.filtersFlow.collectAsState().value
    val hasChanges = viewModel.hasChangesFlow.collectAsState().value
    Scaffold(
        topBar = {
            FilterToolbar(
                title = stringResource(R.string.payment_filters_title),
                canClear = filters.canClear,
                onClose = viewModel::close,
                onClear = { viewModel.resetFilters() },
            )
        },
        bottomBar = {
            BottomStack(modifier = Modifier.padding(20.dp)) {
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.apply),
                    enabled = hasChanges,
                    onClick = viewModel::apply,
                )
            }
        },
    ) { paddings ->
        Column(modifier = Modifier.padding(paddings).verticalScroll(rememberScrollState()).padding(20.dp)) {
            OperationTypes(selectedOptions = filters.custom.types, onOptionChecked = viewModel::toggleType)
            HeightSpacer(32.dp)
            SumRange(
                range = Range(filters.default.minSum, filters.default.maxSum),
                selectedRange = Range(filters.custom.minSum, filters.custom.maxSum),
                onMinChange = { viewModel.onMinChanged(it) },
                onMaxChange = { viewModel.onMaxChanged(it) },
                onRangeChange = { viewModel.onRangeChanged(it) },
                canClear = filters.canClear,
            )
            HeightSpacer(32.dp)
            DatePeriod(filters.custom.startDate, filters.custom.endDate, onDateClick = viewModel::openPeriod)
        }
    }
}
