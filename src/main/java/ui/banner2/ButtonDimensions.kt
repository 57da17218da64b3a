package ui.banner2

import s1.h_2

/**
 * No entry passes maxWidth, so every entry shares the default.
 */
enum class ButtonDimensions(val widthFactor: Float, val height: Float, val maxWidth: Float = h_2.v(335)) {
    BIG(1.7f, h_2.v(200)),
    SMALL(3.2f, h_2.v(104)),
    FILLED(2.8f, h_2.v(116))
}
