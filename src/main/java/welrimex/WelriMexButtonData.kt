/*
 * Holds one category button's drawable icon, label text and the filter type it selects.
 */
package welrimex

import androidx.annotation.DrawableRes
import app.filter.CategoryFilter
import app.uikit.ComposeTextContainer

data class WelriMexButtonData(
    @DrawableRes val iconRes: Int,
    val text: ComposeTextContainer,
    val type: CategoryFilter,
)
