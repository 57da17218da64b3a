/*
 * Holds the sizing rules for checkbox rows: a 0.4 dimming factor when disabled, a 15dp gap on the
 * side facing the text, and vertical padding chosen per variant.
 */
package ui.checkbox

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object CheckboxLayout {
    fun alphaFor(enabled: Boolean) = if (enabled) 1f else .4f

    fun paddingFor(gravity: RowAlignment) = when (gravity) {
        RowAlignment.START -> PaddingValues(end = 15.dp)
        RowAlignment.END -> PaddingValues(start = 15.dp)
    }

    fun paddingForType(type: CheckboxVariant) =
        when (type) {
            CheckboxVariant.DEFAULT, CheckboxVariant.WITH_PRICE -> PaddingValues(vertical = 10.dp)
            CheckboxVariant.WITH_ICON -> PaddingValues(vertical = 16.dp)
            else -> PaddingValues()
        }
}
