/*
 * Renders the screen for one parking spot. A view model created through Koin with the id and type
 * loads the spot, and the screen collects its state flow to build a toolbar, a reserve button and
 * a content area. The toolbar text comes from the sold flag and the prices, and falls back to the
 * number and area line when there is no price text. While loading, the content shows a shimmer.
 * Then it shows the zoomable preview image, with a half-transparent polygon drawn over it once the
 * image has loaded. Missing data only produces warning logs.
 */
package parking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import button.textButtonWithBadge
import app.uikit.FilterStrings
import coil.compose.AsyncImagePainter
import app.filter.CategoryFilter
import app.network3.FormatUtils
import logging.Logger2
import parking.model.Parking
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.layout.BoxScope
import app.parking.ui.ParkingShimmers.ParkingShimmer
import stack.BottomStack
import app.parking.state.ParkingState
import ui.theme2.AppTheme
import uikit.composition.ImageWithPolygon
import uikit.composition.ImageWithZoom
import uikit.composition.PolygonInfo
import uikit.composition.Toolbar2

@Composable
internal fun ParkingUi(id: String, type: CategoryFilter) {
    // The id and type go to the Koin factory as parameters, so each spot gets a view model built
    // for it.
    val viewModel = getViewModel<ParkingViewModel> { parametersOf(id, type) }

    // Reading the collected value makes this composable recompose on every state emission.
    val state = viewModel.state.collectAsState().value

    val parking = state.parking
    // A null parking or a null sold flag both count as not sold.
    val isSold = parking?.sold == true
    val title = getParkingTitle(isSold, parking?.replacedPrice, parking?.finalPrice)
    // Example: number 12 and area 14.5 give "№ 12 • " followed by the number resource formatted
    // with "14.5". There is no subtitle until the parking is loaded.
    val subtitle = if (parking != null) {
        "№ ${parking.number} • ${stringResource(ParkingStrings.number, parking.area.toString())}"
    } else null
    // An empty title means the subtitle will be shown in the title slot, so it gets the body style
    // instead of the title style.
    val titleStyle = if (title.isEmpty())
        AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary) else
        AppTheme.typography.title.copy(color = AppTheme.colors.textSecondary)

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = {
            ParkingTopBar(
                title = title,
                textStyle = titleStyle,
                subtitle = subtitle,
                viewModel = viewModel
            )
        },
        bottomBar = {
            ParkingBottomBar(viewModel)
        },
        content = { padding ->
            ParkingContent(state = state, paddings = padding)
        },
    )
}

@Composable
private fun ParkingContent(state: ParkingState, paddings: PaddingValues) {
    val parking = state.parking
    // Loading is checked first, so a stale parking is never drawn while a load is in progress.
    if (state.loading) {
        ParkingShimmer(paddings)
    } else if (parking != null) {
        ImageWithZoom(
            image = parking.preview,
            modifier = Modifier.padding(paddings),
            background = drawWithPolygon(parking),
        )
    } else {
        // Reached when loading is false but no parking is set, for example if the load threw and
        // the state was never updated.
        Logger2.warn("Unexpected state of catalog filter screen: $state")
    }
}

@Composable
private fun ParkingTopBar(
    title: String, textStyle: TextStyle, subtitle: String?,
    viewModel: ParkingViewModel,
) {
    // With an empty title, the subtitle moves into the title slot and the subtitle slot is left
    // empty, so the same text never shows twice.
    Toolbar2(
        title = if (title.isEmpty()) subtitle else title,
        titleStyle = textStyle,
        subtitle = if (title.isEmpty()) null else subtitle,
        navigationIcon = ParkingIcons.back,
        onNavigationClick = viewModel::popScreen,
    )
}

@Composable
private fun ParkingBottomBar(viewModel: ParkingViewModel) {
    BottomStack {
        // The click only delegates. Whether the payment screen opens is decided in the view model.
        textButtonWithBadge(
            text = stringResource(ParkingStrings.reserve),
            size = ButtonSize.LARGE,
            modifier = Modifier.padding(20.dp)
                .fillMaxWidth(),
            onClick = viewModel::showReservationForm,
        )
    }
}

// Draws the parking polygon over the loaded image; logs instead when the polygon data is incomplete.
@Composable
private fun drawWithPolygon(parking: Parking): @Composable BoxScope.(AsyncImagePainter.State.Success) -> Unit = {
    with(parking) {
        // Missing values become an empty body or zero sizes, so a single check below rejects null,
        // zero and empty data alike.
        val body = polygon.orEmpty()
        val height = polygonHeight ?: 0
        val width = polygonWidth ?: 0
        if (height != 0 && width != 0 && body.isNotEmpty()) {
            // The drawable comes from the successful image load, so the polygon is laid over the
            // actual loaded image.
            val drawable = it.result.drawable
            val color = AppTheme.colors.overlay.copy(alpha = 0.5f)
            // The sizes are passed as floats in PolygonInfo together with the raw polygon body.
            ImageWithPolygon(
                drawable = drawable,
                polygonInfo = PolygonInfo(
                    body = body,
                    color = color,
                    width = width.toFloat(),
                    height = height.toFloat()
                )
            )
        } else {
            Logger2.warn("Polygon info not correct: body = $body, height = $height, width = $width")
        }
    }
}

/**
 * Precedence: sold wins, then replacedPrice, then the formatted finalPrice, else an empty string.
 * Example: not sold, no replacedPrice, finalPrice 1500000 gives the ruble-formatted amount. If
 * formatting returns null, the result is empty and the subtitle takes over the title.
 */
@Composable
private fun getParkingTitle(sold: Boolean, title: String?, price: Long?) = when {
    sold -> stringResource(FilterStrings.noValue)
    title != null -> title
    price != null -> FormatUtils.formatAmountRubles(price).orEmpty()
    else -> ""
}
