package meters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mainpage.composition.CollapsableSection
import app.phonedirectory.KoinCompositionHelper
import com.beldevia.data.model.domain.main_page.MeterReading
import com.beldevia.strana_android.R
import feature.payments.ServiceScreen
import meterreading.toReadingItem
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme

/**
 * The main page's meters section: each meter with its latest reading; the title folds the
 * section, "show all" opens the meters screen (MetersSectionViewModel.onRefresh).
 */
@Composable
internal fun MetersSectionUi(
    screenEventsHolder: ServiceScreen,
    viewModel: MetersSectionViewModel = koinViewModel(scope = KoinCompositionHelper.currentScope()),
) {
    val state by viewModel.uiState.collectAsState()
    val readings = state.data.orEmpty().filterIsInstance<MeterReading>()
    CollapsableSection(
        titleId = R.string.meters_title,
        isOpened = state.isSectionOpened,
        isEmpty = readings.isEmpty(),
        isLoading = state.isLoading,
        noContentPadding = false,
        isHidden = state.error != null && state.data == null,
        onTitlesClicked = viewModel::toggleSection,
        onShowAllClick = viewModel::onRefresh,
    ) { modifier ->
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            readings.forEach { MeterRow(it) }
        }
    }
}

@Composable
private fun MeterRow(reading: MeterReading) {
    // The tree's reading mapper formats the last value (it needs a history to read it from).
    val latest = reading.takeIf { it.history.isNotEmpty() }?.toReadingItem()
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = reading.name, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
        Text(
            text = latest?.lastValue.orEmpty(),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
    }
}
