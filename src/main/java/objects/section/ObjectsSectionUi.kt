/*
 * Shows a titled, horizontally scrolling row of object cards driven by the pager view model's UI
 * state. ObjectsSectionUi reads uiState and picks a shimmer while loading, the card row when
 * objects are present, and otherwise only a log call. Each card's category, taken from
 * item.miriTro, picks its title and count wording, and a separate line joins price and area. A
 * click on a card passes that item to the view model's openObject.
 */
package objects.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.detail.R
import app.filter.CategoryFilter
import app.logging.Logger2
import app.pager.PagerViewModel
import app.project2.ObjectData
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
fun ObjectsSectionUi(
    viewModel: PagerViewModel = koinViewModel()
) {
    // collectAsState makes this function recompose on each new uiState emission.
    val uiState by viewModel.uiState.collectAsState()
    val objects = uiState.data?.objects
    when {
        // Loading is checked first, so the shimmer wins even when data from an earlier load still
        // holds objects.
        uiState.loading -> ObjectsSectionShimmer()
        // This branch runs only for a non-null, non-empty list; orEmpty just turns the nullable
        // type into a plain List for the call.
        objects.isNullOrEmpty().not() -> ObjectsSectionContent(
            list = objects.orEmpty(),
            onAction = viewModel::openObject
        )
        else -> {
            // Reached when not loading and objects is null or empty; nothing is drawn, so the
            // section takes no space.
            Logger2.log("Incorrect objects section state: $uiState")
        }
    }
}

@Composable
private fun ObjectsSectionContent(
    list: List<ObjectData>,
    onAction: (ObjectData) -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.objects_title),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.horizontal_padding)),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.titleMedium
        )

        // Padding set as contentPadding rather than on the modifier keeps the first and last cards
        // inset while cards still scroll to the row's edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.horizontal_padding)),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key is given, so items are tracked by position in the list.
            items(list) { item ->
                ObjectUi(
                    item = item,
                    onAction = onAction
                )
            }
        }
    }
}

@Composable
private fun ObjectUi(
    item: ObjectData,
    onAction: (ObjectData) -> Unit,
) {

    // Remembered so the same source survives recomposition; with indication null below, a click
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Shadow and background come before padding, so they span the padded box; clickable comes
    // after, so only the area inside the padding reacts to taps.
    Column(
        modifier = Modifier
            .defaultMinSize(minWidth = 192.dp)
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(10.dp),
                spotColor = AppTheme.colors.surface.copy(alpha = 0.05f)
            )
            .background(
                color = AppTheme.colors.background,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(
                horizontal = 12.dp,
                vertical = 16.dp
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onAction(item) }
    ) {

        Text(
            text = toTitle(item.miriTro),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.titleSmall
        )

        HeightSpacer(height = 4.dp)

        Text(
            text = getObjectText(item.minPrice, item.minArea),
            color = AppTheme.colors.onSurfaceVariant,
            style = AppTheme.typography.bodySmall
        )

        HeightSpacer(height = 16.dp)

        Text(
            text = getValueText(item.miriTro, item.count),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.labelLarge
        )
    }
}

/**
 * Builds the price and area line; each part is dropped when its input is zero, e.g. minPrice
 * 4500000 passes 4.5 to its format string.
 */
@Composable
private fun getObjectText(
    minPrice: Int,
    minArea: Float
): String {
    // minPrice is formatted in millions
    val areaText = stringResource(R.string.area_format, minPrice.toFloat() / 1000000)
        .takeIf { minPrice != 0 }

    val priceText = stringResource(R.string.price_format, minArea)
        .takeIf { minArea != 0f }

    // If both inputs are zero the result is an empty string, and a single part gets no separator.
    return listOfNotNull(areaText, priceText)
        .joinToString(" • ")
        .trim()
}

/**
 * The count is passed twice: once to choose the plural form, once as the number shown in the text.
 */
@Composable
private fun getValueText(
    filter: CategoryFilter,
    count: Int
) = when (filter) {
    CategoryFilter.FLAT -> pluralStringResource(R.plurals.flat_count, count, count)
    CategoryFilter.PARKING -> pluralStringResource(R.plurals.parking_count, count, count)
    CategoryFilter.PANTRY -> pluralStringResource(R.plurals.parking_count, count, count)
    else -> pluralStringResource(R.plurals.object_count, count, count)
}

@Composable
private fun toTitle(filter: CategoryFilter): String = when (filter) {
    CategoryFilter.FLAT -> stringResource(R.string.flat_title)
    CategoryFilter.PARKING -> stringResource(R.string.parking_title)
    CategoryFilter.PANTRY -> stringResource(R.string.pantry_title)
    else -> stringResource(R.string.default_title)
}
