/*
 * Holds composable lambdas as object properties, so the debt banners pass the same instances on
 * each composition instead of building new ones; the slots show the title text, the browse icon,
 * or the icon in a column.
 */
package cash.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mainpage.R
import uikit.composition.ColumnWeightSpacer

object DebtBannerSingletons {
    val iconCellLambda: @Composable () -> Unit = { SectionText(text = stringResource(R.string.debt_banner_title)) }
    val spacerLambda: @Composable () -> Unit = { BrowseIcon() }
    /**
     * Same title text as iconCellLambda, but typed with a ColumnScope receiver for a slot that
     * takes one.
     */
    val commonCellIconLambda: @Composable ColumnScope.() -> Unit = { SectionText(text = stringResource(R.string.debt_banner_title)) }
    val columnLambda: @Composable () -> Unit = {
        Column {
            BrowseIcon()
            ColumnWeightSpacer(1f)
        }
    }
}
