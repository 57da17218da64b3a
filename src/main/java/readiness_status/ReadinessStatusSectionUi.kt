/*
 * Renders the readiness status section of a screen from the state flow of a
 * `ReadinessStatusSectionViewModel`. `ReadinessStatusSectionUi` collects that state and hides the
 * whole section when the state reports an error or the construction stage cannot be mapped to a
 * `BuildType`. Otherwise it draws a header and a body. While loading, the header text is shimmered
 * and the body is a fixed-height shimmer placeholder. Once loaded, the body is a card with two
 * labelled values (progress percent and date) above a progress bar.
 */
package readiness_status

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Date
import org.koin.androidx.compose.getViewModel
import app.phonedirectory.KoinCompositionHelper
import app.logging.Logger
import app.network3.FormatUtils
import uikit.composition.HeightSpacer
import uikit.composition.WeightSpacer
import uikit.composition.VerticalSpacer
import uikit.composition.shimmer
import uikit.composition.spacerShimmer
import ui.theme2.AppTheme
import ui.theme2.themeShapes
import app.construction.BuildType
import app.construction.toStage
import mainpage.ReceiptsStrings
import com.beldevia.data.model.domain.main_page.ReadinessStatusSectionData

@Composable
private fun Body(isLoading: Boolean, data: ReadinessStatusSectionData?) {
    // The loading flag alone picks the branch, so a loaded state still reaches
    // `ReadinessStatusCard` and is checked there for missing data.
    if (isLoading) ReadinessStatusShimmer() else ReadinessStatusCard(data)
}

@Composable
private fun Header(isLoading: Boolean) {
    Text(
        modifier = Modifier
            .shimmer(isLoading = isLoading, height = 26.dp),
        text = stringResource(ReceiptsStrings.readinessStatusTitle),
        style = AppTheme.typography.title,
        color = AppTheme.colors.textPrimary,
    )
    HeightSpacer(8.dp)
}

@Composable
private fun ReadinessStatusCard(data: ReadinessStatusSectionData?) {
    // The stage is mapped again here, and the early return leaves this composable empty when data
    // is null or the stage does not map.
    val stage = data?.constructionStage?.toStage() ?: return
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.surface, shape = themeShapes.sheet)
            .padding(vertical = 16.dp, horizontal = 12.dp),
    ) {
        // Progress and date come straight from the section data, and the stage supplies the label
        // resources for both values.
        ValueItems(stage = stage, progress = data.constructionProgress, date = data.constructionDate)
        VerticalSpacer(12.dp)
        ReadinessStatusProgress(data.constructionProgress)
    }
}

@Composable
private fun ReadinessStatusProgress(progress: Int) {
    // The bar takes a fraction, so the integer percent is divided by 100, for example 45 becomes
    // 0.45.
    LinearProgressIndicator(
        progress = progress / 100f,
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
            .clip(themeShapes.sheet),
        color = AppTheme.colors.primary,
        backgroundColor = AppTheme.colors.onSurface.copy(alpha = 0.2f),
    )
}

@Composable
fun ReadinessStatusSectionUi(
    viewModel: ReadinessStatusSectionViewModel = getViewModel(scope = KoinCompositionHelper.scope),
) {
    val stateFlow = viewModel.stateFlow
    // `collectAsState` makes this composable recompose with each new state emitted by the flow.
    val state = stateFlow.collectAsState().value

    // The section is only shown when there is no error and the stage can be mapped
    val stage = state.data?.constructionStage?.toStage()
    if (!state.error && stage != null) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.background)
                .padding(20.dp),
        ) {
            Header(state.loading)
            VerticalSpacer(16.dp)
            Body(state.loading, state.data)
        }
    } else {
        // This runs on every composition while the section is hidden, so the message can be logged
        // more than once for the same state.
        Logger.log("Readiness status section not visible")
    }
}

@Composable
private fun ReadinessStatusShimmer() {
    // Its fixed height stands in for the card while the data loads.
    spacerShimmer(
        modifier = Modifier.fillMaxWidth(),
        height = 93.dp,
        shape = themeShapes.sheet,
    )
}

@Composable
private fun ValueItem(
    @StringRes label: Int,
    value: String,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
    // The passed alignment lines up both texts, so the right-hand item in `ValueItems` is
    // right-aligned.
    Column(horizontalAlignment = horizontalAlignment) {
        Text(
            text = stringResource(label),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
        VerticalSpacer(4.dp)
        Text(
            text = value,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun ValueItems(
    stage: BuildType,
    progress: Int,
    date: Date?,
) {
    Row {
        // The stage's title resource labels the percentage, for example progress 45 is shown as
        // "45 %".
        ValueItem(label = stage.titleResId, value = "$progress %", horizontalAlignment = Alignment.Start)
        WeightSpacer(1f)
        // The stage's description resource labels the date, which is formatted as day, month and
        // year. A null date shows an empty string through `orEmpty`.
        ValueItem(label = stage.descriptionResId, value = date?.let { with(FormatUtils) { it.formatDayMonthYear() } }.orEmpty(), horizontalAlignment = Alignment.End)
    }
}
