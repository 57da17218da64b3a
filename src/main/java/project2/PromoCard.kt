/*
 * Renders a promotional card as a vertical stack. The stack holds a cropped remote image with
 * optional project tags layered on it, then text capped at two lines, then a tag showing the end
 * date, but only when one is given. While the image loads, a shimmer of the same 190dp height and
 * shape stands in. If loading fails, a bordered error icon takes its place. PromoCardShimmer
 * repeats the card's block sizes and 12dp and 8dp gaps, so a placeholder keeps the same layout
 * before data arrives.
 */
package project2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import components.SpacerShimmer
import uikit.composition.VerticalSpacer
import strings.R
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import ui.theme2.AppTheme
import theme.appShapes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun PromoCard(
    text: String,
    projects: List<String>,
    image: String,
    endDate: Date?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        PromoImage(projects, image)

        VerticalSpacer(12.dp)

        PromoText(text)

        // The 8dp gap sits inside the null check, so a card without an end date ends right after
        // the text with no trailing space.
        if (endDate != null) {
            VerticalSpacer(8.dp)

            PromoEndDateTag(endDate)
        }
    }
}

@Composable
private fun PromoImage(
    projects: List<String>,
    image: String,
) {
    Box {
        val imageModifier = Modifier
            .fillMaxWidth()
            .height(190.dp)
            .clip(appShapes.medium)

        // The loading shimmer reuses the 190dp height and medium shape so the card does not jump
        // when the image arrives; Crop fills the slot and cuts off overflow before clip rounds the
        // corners.
        SubcomposeAsyncImage(
            model = image,
            contentDescription = null,
            modifier = imageModifier,
            loading = {
                SpacerShimmer(
                    height = 190.dp,
                    shape = appShapes.medium,
                )
            },
            error = { ErrorImage() },
            contentScale = ContentScale.Crop,
        )

        // ProjectsTags is composed after the image inside the Box, so it is drawn on top of it; an
        // empty list overlays nothing.
        if (projects.isNotEmpty()) {
            ProjectsTags(projects)
        }
    }
}

@Composable
private fun PromoText(text: String) {
    // Text longer than two lines is cut off with an ellipsis.
    Text(
        text = text,
        color = AppTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun PromoEndDateTag(endDate: Date) {
    // The pattern gives the day without a leading zero and the full month name in the default
    // locale, e.g. "5 March" under English; the formatter is rebuilt on each recomposition.
    val endDateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
    val endDateString = endDateFormat.format(endDate)
    // The formatted date is inserted as the single format argument of the promo_end_date string.
    val dateString = stringResource(
        R.string.promo_end_date,
        endDateString,
    )

    Tag(
        text = dateString,
        tagStyle = ChipIconStyle.NoIcon,
        color = AppTheme.colors.tagBackground,
        textColor = AppTheme.colors.tagContent,
        cornerRadius = 4.dp,
        textStyle = AppTheme.typography.caption,
    )
}

@Composable
fun PromoCardShimmer(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The sizes match the real card: a 190dp image block, a 20dp line for the text and a 96 by
        // 24dp block for the date tag.
        SpacerShimmer(
            height = 190.dp,
            shape = appShapes.medium,
        )

        VerticalSpacer(12.dp)

        SpacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 20.dp,
        )

        VerticalSpacer(8.dp)

        SpacerShimmer(
            width = 96.dp,
            height = 24.dp,
            shape = appShapes.medium,
        )
    }
}

@Composable
private fun ErrorImage() {
    // The Box has no size of its own, so the border follows whatever bounds it is given, with the
    // 100dp icon centred inside.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = AppTheme.colors.border,
                shape = appShapes.medium,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(AppTheme.images.errorImage),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
        )
    }
}
