/*
 * Holds one shared copy of the composable pieces of a rating block: a 36 dp image with no content
 * description, a title in the primary text color, and a hint in the secondary text color. Each
 * piece reads its text from string resources and its colors and styles from AppTheme.
 */
package app.report.gallery

import O.g_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import report.LazyDsl
import obsavia.LormeRioDefaults
import ui.theme2.AppTheme

/**
 * Vals in an object are created once, so every caller gets the same lambda instances.
 */
internal object BlockPartRatingSingletons {

    val iconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(LormeRioDefaults.ratingIcon),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
        )
    }

    /**
     * Both title lambdas take a g_2 receiver but use nothing from it.
     */
    val firstTitleLambda: @Composable g_2.() -> Unit = {
        Text(
            text = stringResource(LazyDsl.ratingTitle),
            color = AppTheme.getColors().textPrimary(),
            style = AppTheme.getTypography().cellTitle(),
        )
    }

    val secondTitleLambda: @Composable g_2.() -> Unit = {
        Text(
            text = stringResource(LazyDsl.ratingHint),
            color = AppTheme.getColors().textSecondary(),
            style = AppTheme.getTypography().cellCaption(),
        )
    }
}
