package resources

import android.content.res.TypedArray

/**
 * The map theme's name from the map view's `dgis_theme` attribute (an integer: 1 is the night theme, any other
 * value the day theme); MapOptions reads it.
 */
fun getThemeName(attributes: TypedArray, index: Int): String =
    if (attributes.getInt(index, 0) == 1) "night" else "day"
