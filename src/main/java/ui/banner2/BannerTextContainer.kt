package ui.banner2

import D0.r0_2
import f1.a0_2

/**
 * style and color are optional and stay null when not given.
 */
data class BannerTextContainer(
    val value: String,
    val style: a0_2? = null,
    val color: r0_2? = null
)
