/*
 * Holds a shared header item for a lazy list that shows the filters title between 32 dp and 16 dp
 * of vertical space.
 */
package bills.filters.composition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billhistory.filter.StringRes
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme

object GardaZoSingletons {
    /**
     * Kept as a value on the object, so every caller reuses this one lambda; it must be invoked
     * from a LazyItemScope, such as an item block.
     */
    val HeaderComposable: @Composable LazyItemScope.() -> Unit =
        @Composable {
            VerticalSpacer(32.dp)
            Text(
                text = stringResource(StringRes.filtersTitle),
                style = AppTheme.typography.titleMedium,
                color = AppTheme.colors.textPrimary,
            )
            VerticalSpacer(16.dp)
        }
}
