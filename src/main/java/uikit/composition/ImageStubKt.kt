/*
 * Draws a placeholder that fills its parent with a solid background and centers a tinted icon. The
 * box reports its measured width through onSizeChanged, which stores 0.33 of it, converted from
 * pixels to dp, in remembered state. The icon reads that state for its square size, so it is
 * resized on the recomposition after layout.
 */
package uikit.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons

/**
 * Заглушка для изображения: фон цвета [backgroundColor] и иконка, окрашенная в [tint].
 *
 * Размер иконки составляет 1/3 ширины заглушки.
 */
@Composable
fun ImageStub(
    backgroundColor: Color,
    tint: Color,
) {
    val density = LocalDensity.current
    // Holds 60 dp until the first size report; for example, a 300 px wide box at density 2 gives
    // 99 px, or 49.5 dp.
    var stubSize by remember { mutableStateOf(60.dp) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .onSizeChanged { size ->
                stubSize = with(density) { (size.width * .33f).toDp() }
            },
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = AppIcons.imageStub),
            contentDescription = null,
            modifier = Modifier.size(stubSize).aspectRatio(1f),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(tint),
        )
    }
}
