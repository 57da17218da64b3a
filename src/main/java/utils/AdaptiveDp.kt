package utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * [fraction] of the screen height, kept between [min] and [max].
 */
fun adaptiveDp(screenHeightDp: Int, fraction: Float, min: Dp, max: Dp): Dp =
    (screenHeightDp * fraction).dp.coerceIn(min, max)
