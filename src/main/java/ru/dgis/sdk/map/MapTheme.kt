/*
 * A named map theme paired with a loading background colour, with day and night presets as static
 * defaults.
 */
package ru.dgis.sdk.map

import kotlin.jvm.JvmStatic

data class MapTheme(
        val name: String,
        val loadingBackground: Color
) {
    companion object {
        @JvmStatic
        val defaultTheme = MapTheme(name = "day", loadingBackground = Color(245, 242, 224))
        @JvmStatic
        val defaultDarkTheme = MapTheme(name = "night", loadingBackground = Color(28, 34, 43))
    }
}
