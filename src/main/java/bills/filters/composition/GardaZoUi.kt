package bills.filters.composition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.billhistory.filter.GardaZoViewModel
import app.billhistory.filter.StringRes
import app.button.textButtonWithBadge
import stack.BottomStack

/**
 * The payment history's filters: operation types and premises to tick, the amount range and the
 * period (which opens the period picker); apply hands the filters back, clear resets them.
 */
@Composable
internal fun GardaZoUi(viewModel: GardaZoViewModel) {
    val filters = viewModel.getFiltersFlow().collectAsStateWithLifecycle().value
    val changed = viewModel.getLoadingFlow().collectAsStateWithLifecycle().value
    Scaffold(
        topBar = {
            FilterToolbar(
                title = stringResource(StringRes.filtersTitle),
                clearable = filters.getAppliedFiltersCount() > 0,
                onBackClicked = viewModel::onBackClicked,
                onClear = { viewModel.resetFilters() },
            )
        },
        bottomBar = {
            BottomStack {
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    text = stringResource(StringRes.APPLY),
                    enabled = changed,
                    onClick = { viewModel.applySelection() },
                )
            }
        },
    ) { padding ->
        if (filters.isLoading) {
            FiltersShimmer()
            return@Scaffold
        }
        val data = filters.data
        LazyColumn(modifier = Modifier.padding(padding).padding(horizontal = 20.dp)) {
            item(content = GardaZoSingletons.HeaderComposable)
            item { Text(stringResource(StringRes.typesTitle)) }
            items(data.operationTypes.orEmpty()) { type ->
                CheckRow(type.name, type.selected) { viewModel.toggleOperationType(type) }
            }
            item { Text(stringResource(StringRes.premisesTitle)) }
            items(data.premises.orEmpty()) { premise ->
                CheckRow(premise.customName.ifEmpty { premise.name }, premise.selected) {
                    viewModel.togglePremises(premise)
                }
            }
            data.amountRange?.let { range ->
                item {
                    SumRange(
                        range = range,
                        selectedRange = range.copy(min = range.userMin, max = range.userMax),
                        onMinChange = { viewModel.setMinAmount(it) },
                        onMaxChange = { viewModel.setMaxAmount(it) },
                        onRangeChange = { viewModel.setAmountRange(it) },
                        enabled = true,
                    )
                }
            }
            item {
                Text(
                    text = stringResource(StringRes.TITLE),
                    modifier = Modifier.fillMaxWidth().clickable(onClick = viewModel::returnResult).padding(vertical = 16.dp),
                )
            }
        }
    }
}

@Composable
private fun CheckRow(text: String, checked: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = { onClick() })
        Text(text)
    }
}
