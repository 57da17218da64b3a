/*
 * Draws one section of a project screen from the state that ProjectViewModel exposes. While
 * loading it shows a shimmer; otherwise it shows a title, an optional map preview, an
 * infrastructure button and one or two cards. DalriTiaSectionUi is the only public composable: it
 * collects uiState and passes plain values and view-model method references down to the private
 * composables. Those children keep no state apart from a remembered interaction source. Clicks
 * travel back up as callbacks: the map and the button pass the entity id, and the sales-offices
 * card passes id and slug. Whether one card or two appear depends on the isOfficesEnabled flag in
 * the state.
 */
package app.projectinfo.dalritia

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.logging.Logger
import app.map.ui.MapUiWithoutGesture
import app.projectinfo.R
import app.project2.DalriTia
import app.button.ButtonStyle
import app.button.TextButton
import avatars.Avatar
import avatars.AvatarSize
import app.button.ButtonIconSettings
import app.uikit.ComposeIconContainer
import uikit.composition.HeightSpacer
import uikit.composition.HorizontalSpacer
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme

import projects.ui.ProjectViewModel
import app.dalritia.state.DalriTiaSectionState

import ru.dgis.sdk.compose.map.MapComposableState

@Composable
fun DalriTiaSectionUi(
    mapState: MapComposableState,
    viewModel: ProjectViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, and every newly emitted state recomposes this function.
    val uiState: DalriTiaSectionState by viewModel.uiState.collectAsStateWithLifecycle()
    val data: DalriTia? = uiState.data

    // Loading takes priority over data, so a state that is loading but already carries data still
    // shows the shimmer. When the state is neither loading nor has data, nothing is drawn and the
    // whole state is written to the error log.
    if (uiState.loading) {
        DalriTiaSectionShimmer()
    } else if (data != null) {
        DalriTiaSectionContent(
            mapState = mapState,
            dalriTia = data,
            isOfficesEnabled = uiState.isOfficesEnabled,
            onOpenInfrastructure = viewModel::openInfrastructure,
            onOpenConstructionProgress = viewModel::openConstructionProgress,
            onOpenSalesOffices = viewModel::openSalesOffices
        )
    } else {
        Logger.error("Incorrect complex info section state: $uiState")
    }
}

@Composable
private fun DalriTiaSectionContent(
    mapState: MapComposableState,
    dalriTia: DalriTia,
    isOfficesEnabled: Boolean,
    onOpenInfrastructure: (id: String) -> Unit,
    onOpenConstructionProgress: () -> Unit,
    onOpenSalesOffices: (id: String, slug: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.padding_24),
                vertical = 20.dp,
            )
            .fillMaxWidth(),
    ) {
        DalriTiaSectionTitle()
        DalriTiaSectionInfrastructure(
            mapState = mapState,
            dalriTia = dalriTia,
            onOpenInfrastructure = onOpenInfrastructure,
        )
        // Only the id and slug are passed down, so the cards never receive the whole DalriTia
        // object.
        DalriTiaSectionCards(
            id = dalriTia.id,
            slug = dalriTia.slug,
            isOfficesEnabled = isOfficesEnabled,
            onOpenConstructionProgress = onOpenConstructionProgress,
            onOpenSalesOffices = onOpenSalesOffices,
        )
    }
}

@Composable
private fun DalriTiaSectionTitle() = Text(
    text = stringResource(R.string.project_complex_info_section_title),
    modifier = Modifier.padding(bottom = 20.dp),
    color = AppTheme.colors.textPrimary,
    style = AppTheme.typography.h2
)

@Composable
private fun DalriTiaSectionInfrastructure(
    mapState: MapComposableState,
    dalriTia: DalriTia,
    onOpenInfrastructure: (id: String) -> Unit,
) {
    // Only whether location is null matters here; the coordinates are not passed to the map, which
    // draws whatever mapState holds.
    val coordinates = dalriTia.location

    // The map preview is shown only when the complex has a location
    if (coordinates != null) {
        DalriTiaSectionMap(mapState = mapState) {
            onOpenInfrastructure(dalriTia.id)
        }
    }

    // The button is drawn whether or not a location exists, so infrastructure can still be opened
    // when the map preview is absent. It fires the same callback with the same id as a tap on the
    // map.
    TextButton(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.project_show_all_infrastructure),
        iconSettings = ButtonIconSettings(R.drawable.project_no_result, null),
        style = ButtonStyle.SECONDARY
    ) {
        onOpenInfrastructure(dalriTia.id)
    }
}

@Composable
private fun DalriTiaSectionMap(
    mapState: MapComposableState,
    onClick: () -> Unit,
) {
    // The Box fixes the preview at full width and 178 dp high. MapUiWithoutGesture receives only a
    // click handler, which opens infrastructure for this entity.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(178.dp)
    ) {
        MapUiWithoutGesture(mapComposableState = mapState, onClick = onClick)
    }
}

@Composable
private fun DalriTiaSectionCards(
    id: String,
    slug: String,
    isOfficesEnabled: Boolean,
    onOpenConstructionProgress: () -> Unit,
    onOpenSalesOffices: (id: String, slug: String) -> Unit,
) {
    // With offices disabled, a single full-width construction-progress card is shown; otherwise
    // two cards sit in a row. For example, isOfficesEnabled = false renders only DalriTiaOnlyCard,
    // so onOpenSalesOffices can never be triggered from this section.
    if (!isOfficesEnabled) {
        DalriTiaOnlyCard(
            titleRes = R.string.project_complex_info_construction_progress_title,
            subtitleRes = R.string.project_complex_info_construction_progress_subtitle,
            iconRes = R.drawable.project_complex_info_construction_progress,
            onClick = onOpenConstructionProgress,
        )
    } else {
        DalriTiaCards(
            onOpenConstructionProgress = onOpenConstructionProgress,
            onOpenSalesOffices = { onOpenSalesOffices(id, slug) },
        )
    }
}

@Composable
private fun DalriTiaCards(
    onOpenConstructionProgress: () -> Unit,
    onOpenSalesOffices: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        DalriTiaSectionCard(
            iconResId = R.drawable.project_complex_info_construction_progress,
            title = stringResource(R.string.project_complex_info_construction_progress_title),
            subtitle = stringResource(R.string.project_complex_info_construction_progress_subtitle),
            onClicked = onOpenConstructionProgress
        )
        DalriTiaSectionCard(
            iconResId = R.drawable.project_complex_info_sales_offices,
            title = stringResource(R.string.project_complex_info_open_sale_title),
            subtitle = stringResource(R.string.project_complex_info_open_sale_subtitle),
            onClicked = onOpenSalesOffices
        )
    }
}

@Composable
private fun DalriTiaOnlyCard(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    // booleanResource reads R.bool.isNightMode for the current configuration. When it is true the
    // title uses subtitle1; when it is false the title uses subtitle2.
    val typography: TextStyle = if (booleanResource(R.bool.isNightMode)) {
        AppTheme.typography.subtitle1
    } else {
        AppTheme.typography.subtitle2
    }

    Surface(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            ),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Avatar(
                size = AvatarSize.SMALL,
                backgroundColor = AppTheme.colors.accentLight,
                iconTint = AppTheme.colors.accent,
                icon = ComposeIconContainer.ResContainer(id = iconRes),
            )
            WidthSpacer(width = 10.dp)
            Column {
                Text(
                    text = stringResource(titleRes),
                    color = AppTheme.colors.textPrimary,
                    style = typography
                )
                HeightSpacer(height = 4.dp)
                Text(
                    text = stringResource(subtitleRes),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
                // Inside a Column, weight(1f) lets this spacer absorb whatever height the Column
                // is given beyond its two texts.
                Spacer(modifier = Modifier.weight(1f))
            }
            HorizontalSpacer()
            HeightSpacer(height = 16.dp)
            // Arrow icon turned to point diagonally
            Icon(
                painter = painterResource(R.drawable.project_arrow),
                contentDescription = null,
                modifier = Modifier.rotate(45f),
                tint = AppTheme.colors.iconSecondary
            )
        }
    }
}
