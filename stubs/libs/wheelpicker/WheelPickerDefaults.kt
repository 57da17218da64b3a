// Stand-in for the wheel picker library's defaults and modes (the Compose wheel date picker the app's
// period picker is written against; no registry here serves it): the selector's look and the picker's modes.
package wheelpicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

enum class WheelPickerMode { YEAR_MONTH }

class WheelColors(val shape: Shape, val color: Color, val border: BorderStroke?)

object WheelPickerDefaults {
    fun wheelColors(shape: Shape, color: Color, border: BorderStroke?): WheelColors = WheelColors(shape, color, border)
}
