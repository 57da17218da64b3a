/*
 * Renders a home-page row of tappable accident and cameras tiles driven by a view model's state.
 * CamerasAccidentSectionUi resolves the view model, collects its state flow with lifecycle
 * awareness and chooses what to draw for each state. SectionContent lays out the tiles, and
 * MiniSection draws each card. Click handlers pass from the view model through SectionContent down
 * to each tile.
 */
package app.cameras

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.network3.clippedClickable
import com.beldevia.data.model.domain.main_page.Accident
import com.beldevia.data.model.domain.main_page.PremiseSectionData
import app.phonedirectory.KoinCompositionHelper
import mainpage.Dimens
import mainpage.ReceiptsStrings
import mainpage.Spacing
import org.koin.androidx.compose.koinViewModel
import camerasaccident.CamerasAccidentSectionState
import ui.theme2.AppTheme

@Composable
fun CamerasAccidentSectionUi() {
    // The view model is resolved from the scope returned by KoinCompositionHelper rather than from
    // the default Koin scope.
    val koinScope = KoinCompositionHelper.getScope()
    val viewModel = koinViewModel<CamerasAccidentSectionViewModel>(scope = koinScope)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // recomposition follows only updates seen while the screen is visible.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // The same horizontal inset from resources is applied on both sides, and a fixed 16 dp bottom
    // gap separates the row from what follows.
    val spacing = dimensionResource(Spacing.screenHorizontal)
    val sectionModifier = Modifier
        .fillMaxWidth()
        .padding(
            start = spacing,
            end = spacing,
            bottom = 16.dp,
        )

    // Loading shows a shimmer placeholder and Success draws the tiles. Error and Disabled both
    // draw nothing, so the section is absent from the page rather than showing an error.
    when (val state = uiState) {
        is CamerasAccidentSectionState.Loading -> Shimmer()
        is CamerasAccidentSectionState.Success -> SectionContent(
            data = state.data,
            modifier = sectionModifier,
            onCamerasClick = viewModel::onRetry,
            onAccidentClick = viewModel::onAccidentClick,
        )
        is CamerasAccidentSectionState.Error,
        is CamerasAccidentSectionState.Disabled
         -> Unit
    }
}

@Composable
private fun SectionContent(
    data: PremiseSectionData,
    modifier: Modifier,
    onCamerasClick: () -> Unit,
    onAccidentClick: (Accident) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val accident = data.accident

        // The accident tile appears only when the data carries an accident. The Accident is
        // captured so the handler receives that exact item.
        accident?.let { item ->
            MiniSection(
                title = stringResource(ReceiptsStrings.accidentTitle),
                icon = Dimens.icAccident,
                tint = AppTheme.colors.accidentTint,
                modifier = Modifier.weight(1f),
                onClick = { onAccidentClick(item) },
            )
        }
        // The cameras tile is always drawn. When the accident tile is also present, both are
        // weighted 1f and split the width equally; otherwise the cameras tile fills the row alone.
        MiniSection(
            title = stringResource(ReceiptsStrings.camerasTitle),
            icon = Dimens.icCameras,
            tint = AppTheme.colors.camerasTint,
            modifier = Modifier.weight(1f),
            onClick = onCamerasClick,
        )
    }
}

@Composable
private fun MiniSection(
    title: String,
    icon: Int,
    tint: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // clippedClickable applies the card shape and background before the 12 dp padding is added, so
    // the padding sits inside the clickable card.
    Row(
        modifier = modifier
            .clippedClickable(
                shape = AppTheme.shapes.card,
                color = AppTheme.colors.cardBackground,
                onClick = onClick,
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title all the width the icon leaves, and a single line with an
        // ellipsis keeps a long title from pushing the icon out.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body,
        )
        // With a null contentDescription the icon is treated as decorative, and the title text
        // carries the label.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = tint,
        )
    }
}
