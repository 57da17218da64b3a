/*
 * Draws a rating block: a title, then either the score with stars and a description, or a
 * placeholder cell when there is no score. BlockPartRating picks the branch from data.rating.
 * FilledRating then stacks the value row above the description text.
 */
package app.report.gallery

import cell.CommonCell
import com.beldevia.strana_android.R
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.zalratia.RatingData
import java.util.Locale

@Composable
fun BlockPartRating(data: RatingData) {
    Column {
        BlockTitle(text = stringResource(id = R.string.details_rating_block_title))
        HeightSpacer(height = 16.dp)
        // Only a strictly positive rating counts as filled. A value of 0F, a negative value or NaN
        // (all comparisons with NaN are false) falls through to EmptyRating.
        when {
            data.rating > 0F -> FilledRating(rating = data)
            else -> EmptyRating()
        }
    }
}

@Composable
private fun BlockRatingDescription(description: String) {
    Text(
        text = description,
        color = AppTheme.colors.FontSecondary,
        style = AppTheme.typography.Body
    )
}

@Composable
private fun BlockRatingValue(rating: Float) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = String.format(Locale.ENGLISH, "%.1f", rating),
            color = AppTheme.colors.FontPrimary,
            style = AppTheme.typography.H2
        )
        WidthSpacer(width = 10.dp)
        // The star bar gets the unrounded float, not the one-decimal text shown beside it.
        StarRatingBar(
            rating = rating,
            starPadding = 24.dp
        )
    }
}

@Composable
private fun EmptyRating() {
    CommonCell(
        icon = { Icon(painter = painterResource(id = ImgIcArrowRight), contentDescription = "", tint = AppTheme.colors.FontPrimary) },
        TitleField = {
            Text(
                text = stringResource(id = R.string.details_rating_no_rating),
                color = AppTheme.colors.FontSecondary, style = AppTheme.typography.Body
            )
        },
        subtitle = {
            Text(
                text = stringResource(id = R.string.details_request_notify_me),
                color = AppTheme.colors.FontPrimary, style = AppTheme.typography.H3
            )
        }
    )
}

@Composable
private fun FilledRating(rating: RatingData) {
    // FilledRating has no container of its own, so its three children are placed by the caller's
    // Column and stack vertically under the title spacer.
    BlockRatingValue(rating = rating.rating)
    HeightSpacer(height = 4.dp)
    BlockRatingDescription(description = rating.description)
}
