package units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes in dp from whole numbers. */
object Dimens {
    fun of(value: Int): Dp = value.dp
}
