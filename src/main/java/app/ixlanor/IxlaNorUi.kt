/*
 * Shows a project info screen built from a view model that Koin creates for the given slug. The
 * screen collects the view model's state and shows a shimmer while loading. Once a project is
 * present, it shows a scrolling column with the image, nearest station, minimum price and flat
 * area. A toolbar shows the project name and description, and a bottom stack holds two buttons
 * that forward clicks to the view model. The price and area rows hide themselves and log a warning
 * when their values are missing or not positive.
 */
package app.ixlanor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.project.model.Area
import app.project.model.NearestStation as NearestStationInfo
import app.project.model.Project
import app.projectinfo.presentation.DrawableIds
import app.projectinfo.presentation.IxlaNorViewModel
import app.projectinfo.presentation.StringIds
import button.Button
import app.button.ButtonSize
import app.button.ButtonStyle
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import uikit.composition.HeightSpacer
import components.WeightSpacer
import uikit.composition.WidthSpacer
import uikit.composition.toolBarWithTitles
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import projectcard.projectCardAreaText
import project2.projectInfoImage
import stack.BottomStack
import coil.decode.SvgDecoder
import ui.theme2.AppTheme

/**
 * The slug goes to Koin as a construction parameter, so the resolved view model is bound to this
 * project; a caller may pass its own view model instead.
 */
@Composable
internal fun IxlaNorUi(
    slug: String,
    viewModel: IxlaNorViewModel = koinViewModel(parameters = { parametersOf(slug) })
) {
    // collectAsState subscribes to the state flow, so each new emission recomposes the whole
    // scaffold.
    val state = viewModel.uiState.collectAsState().value

    // The system back gesture calls onDismiss, while the toolbar arrow calls onBack, so the two
    // exits go through separate view model methods.
    BackHandler { viewModel.onDismiss() }
    Scaffold(contentWindowInsets = WindowInsets.systemBars, modifier = Modifier.background(AppTheme.colors.backgroundPrimary),
        topBar = {
            MapProjectToolbar(title = state.project?.name, subtitle = state.project?.description,
                action = viewModel::onBack)
        },
        bottomBar = { MapProjectButtons(showMap = viewModel::onShowMap, showDetails = viewModel::onShowDetails) },
    ) { paddings ->
        when {
            // Loading is checked first, so a state that is loading and already holds a project
            // still shows the shimmer.
            state.loading -> MapProjectShimmer()
            // When the state is neither loading nor holds a project, the content area stays empty
            // and the state is only logged as an error.
            state.project != null -> MapProjectContent(paddings = paddings, project = state.project)
            else -> Logger.error("Unexpected state of map project info screen: $state")
        }
    }
}

@Composable
private fun MapProjectToolbar(title: String?, subtitle: String?, action: () -> Unit) {
    // A null name or description becomes an empty string, so the toolbar can render before the
    // project is loaded.
    toolBarWithTitles(title = title ?: "", subtitle = subtitle ?: "",
        titleStyle = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
        onNavigationClick = action, navigationIcon = DrawableIds.back, iconTint = AppTheme.colors.iconPrimary,
    )
}

@Composable
private fun MapProjectContent(paddings: PaddingValues, project: Project) {
    // The scaffold paddings are applied inside the scroll modifier, so they scroll along with the
    // content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(paddings)
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        projectInfoImage(project.image, project.logo)
        // spacedBy also puts its 12 dp gap around this spacer, so the image and the station row
        // end up 12 + 16 + 12 = 40 dp apart.
        HeightSpacer(16.dp)
        NearestStation(project.nearestStation)
        MinPriceText(project.minFlatPrice)
        FlatSpaceText(project.area)
    }
}

@Composable
private fun NearestStation(station: NearestStationInfo) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The metro icon is drawn even when the station has no metro name.
        Image(
            painter = painterResource(AppTheme.images.metro),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        station.metro?.let { metro ->
            WidthSpacer(8.dp)
            Text(
                text = metro,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
        }

        WeightSpacer()
        station.transportIcon?.let { icon ->
            WidthSpacer(4.dp)
            // The transport icon is fetched with Coil and decoded as SVG;
            // SubcomposeAsyncImageContent draws whatever state the request reaches.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(icon)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            ) {
                SubcomposeAsyncImageContent()
            }
        }
        station.time?.let { minutes ->
            WidthSpacer(5.dp)
            // The travel time is passed as the format argument of the station time string.
            Text(
                text = stringResource(StringIds.stationTime, minutes),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textTertiary
            )
        }
    }
}

@Composable
private fun MinPriceText(price: Int?) {
    // Price is shown in millions
    val millions = (price?.toFloat() ?: 0F) / 1000000
    // The string is formatted first and then dropped unless millions is above zero, so zero, null
    // and negative prices all hide the row.
    val priceFormatted = stringResource(StringIds.minPriceValue, millions).takeIf { millions > 0F }

    if (priceFormatted != null) {
        ProjectBodyRow(stringResource(StringIds.minPriceLabel), priceFormatted)
    } else {
        Logger.tag("IxlaNor").warn("Project flat minimal price text is hidden cause null.")
    }
}

@Composable
private fun FlatSpaceText(area: Area?) {
    val max = area?.max ?: 0f
    val min = area?.min ?: 0f
    // The row is kept when either bound is positive, so min 0 with max 54.3 still shows; max is
    // passed before min.
    val areaText: String? = projectCardAreaText(max, min).takeIf { max > 0 || min > 0 }

    if (areaText != null) {
        ProjectBodyRow(stringResource(StringIds.flatSpaceLabel), areaText)
    } else {
        Logger.tag("IxlaNor").warn("Project flat space text is hidden cause null.")
    }
}

@Composable
private fun ProjectBodyRow(label: String, value: String) {
    // The label uses the secondary text colour and the value the primary colour, with a spacer
    // between them.
    Row {
        Text(
            text = label,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
        WeightSpacer()
        Text(
            text = value,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary
        )
    }
}

@Composable
private fun MapProjectButtons(showMap : () -> Unit, showDetails : () -> Unit) {
    // The bottom stack is padded 20 dp on every side, with 8 dp between the two buttons.
    BottomStack(modifier = Modifier
        .fillMaxWidth()
        .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // This secondary button forwards clicks to showMap; the button below it shows the
        // consultation icon and forwards clicks to showDetails.
        Button(modifier = Modifier.fillMaxWidth(),
            text = stringResource(StringIds.projectButton),
            size = ButtonSize.LARGE, style = ButtonStyle.SECONDARY,
            action = showMap,
        )
        Button(modifier = Modifier.fillMaxWidth(), text = stringResource(StringIds.consultationButton),
            drawable = DrawableIds.consultation, size = ButtonSize.LARGE,
            action = showDetails,
        )
    }
}
