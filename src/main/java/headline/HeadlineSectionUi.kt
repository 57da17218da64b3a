/*
 * Fills a lazy list with the headline section from a HeadlineState. While loading, it adds a
 * shimmer placeholder. Otherwise it adds one item: an address row, a divider, the title, a company
 * and date row, and the description. A null state outside loading adds nothing and only logs an
 * error. addImageSection separately adds a full-width 280dp cropped image item, and the private
 * composables each render one row of the headline column.
 */
package headline

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import avatars.Avatar
import app.uikit.ComposeIconContainer
import coil.compose.AsyncImage
import headline2.HeadlineState
import logging.Logger
import ui.theme2.AppTheme
import uikit.composition.WidthSpacer
import uikit.resources.R

private const val EXPECTED_UNEXPECTED_HEADING_STATE = "Unexpected state of headline section"

fun LazyListScope.addHeadlineSection(isLoading: Boolean, state: HeadlineState?) {
    // isLoading takes priority, so a non-null state is still replaced by the shimmer while
    // loading. The Elvis branch runs only for a null state, because let returns Unit from
    // addItemHeadline otherwise.
    when (isLoading) {
        true -> addShimmerSection()
        else -> { state?.let { addItemHeadline(state) }
            ?: Logger.e(EXPECTED_UNEXPECTED_HEADING_STATE)
        }
    }
}

fun LazyListScope.addImageSection(imageUrl: String?) {
    // The height is fixed at 280dp, and Crop scales the image to fill that box and clips the
    // overflow; alpha 1.0f leaves it fully opaque.
    item { imageHeader(modifier = Modifier.fillMaxWidth().height(280.dp), imageUrl = imageUrl, alpha = 1.0f) }
}

private fun LazyListScope.addItemHeadline(state: HeadlineState) {
    item {
        // The padding, 12dp spacing and start alignment are the same values the shimmer
        // placeholder uses, so both occupy the same frame.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            buildingName(state.shortAddress)
            Divider()
            lormeRioTitle(state.name)
            authorName("", state.companyName, state.date)
            articleText(state.description)
        }
    }
}

@Composable
private fun buildingName(shortAddress: String) {
        Row(
            verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Image(painterResource(R.drawable.ic_building), contentDescription = null, modifier = Modifier.size(14.dp))
            // maxLines = 1 keeps a long address to a single line instead of wrapping.
            Text(
                text = shortAddress,
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
                maxLines = 1
            )
        }
}

@Composable
fun imageHeader(
    modifier: Modifier, imageUrl: String?, alpha: Float,
) {
    // Alpha is appended after the caller's modifier, so it fades whatever size and layout that
    // modifier sets.
    AsyncImage(imageUrl, null, modifier.alpha(alpha), contentScale = ContentScale.Crop)
}

@Composable
private fun lormeRioTitle(title: String) {
    Text(
        text = title,
        style = AppTheme.typography.title,
        color = AppTheme.colors.textPrimary
    )
}

@Composable
private fun authorName(
    initialsName: String,
    companyName: String,
    date: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar always shows the building drawable, whatever company is displayed.
        Avatar(
            icon = ComposeIconContainer.ResContainer(R.drawable.ic_building)
        )
        // The gap is 4dp between the avatar and the company name, and 8dp between the company name
        // and the date.
        WidthSpacer(4.dp)
        Text(
            text = companyName,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textPrimary,
            maxLines = 1
        )
        WidthSpacer(8.dp)
        Text(
            text = date,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textSecondary,
            maxLines = 1
        )
    }
}

@Composable
private fun articleText(text: String) {
    Text(
        text = text,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textBody
    )
}
