package units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** A width and height as one size. */
object DpSizeFactory {
    fun create(width: Dp, height: Dp): DpSize = DpSize(width, height)
}
