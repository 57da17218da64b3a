/*
 * Defines rounded-corner sets for the theme. ThemeShapes2 stores four corner shapes and exposes
 * many purpose names, each a getter that reads one of them. The ThemeShapes object holds three
 * prebuilt sets plus the composition local that AppTheme fills with either shapes or
 * compactShapes. Screens that read the local see the set AppTheme provided, while the object's own
 * accessors always read the default set.
 */
package ui.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * All four rounded variants must be supplied, since none has a default.
 * The other names screens read are views of these four.
 */
data class ThemeShapes2(
    val roundedSmall: RoundedCornerShape,
    val roundedMedium: RoundedCornerShape,
    val roundedLarge: RoundedCornerShape,
    val roundedExtraLarge: RoundedCornerShape,
) {
    /**
     * Getters are computed on each read, so copy() with a new stored shape moves every name mapped
     * to it. equals and hashCode consider only the four stored shapes.
     */
    val small: RoundedCornerShape get() = roundedSmall
    val medium: RoundedCornerShape get() = roundedMedium
    val large: RoundedCornerShape get() = roundedLarge
    val extraLarge: RoundedCornerShape get() = roundedExtraLarge
    val textShape: RoundedCornerShape get() = roundedSmall
    val textLine: RoundedCornerShape get() = roundedSmall
    val shimmer: RoundedCornerShape get() = roundedMedium
    val placeholder: RoundedCornerShape get() = roundedMedium
    val rx: RoundedCornerShape get() = roundedMedium
    val brush: RoundedCornerShape get() = roundedMedium
    val button: RoundedCornerShape get() = roundedMedium
    val buttonShape: RoundedCornerShape get() = roundedMedium
    val cardShape: RoundedCornerShape get() = roundedLarge
    val field: RoundedCornerShape get() = roundedMedium
    val icon: RoundedCornerShape get() = roundedMedium
    val shape: RoundedCornerShape get() = roundedMedium
    val itemShape: RoundedCornerShape get() = roundedMedium
    val titleShape: RoundedCornerShape get() = roundedSmall
    val card: RoundedCornerShape get() = roundedLarge
    val content: RoundedCornerShape get() = roundedLarge
    val blockShape: RoundedCornerShape get() = roundedLarge
    val image: RoundedCornerShape get() = roundedLarge
    val imageShape: RoundedCornerShape get() = roundedLarge
    val banner: RoundedCornerShape get() = roundedExtraLarge
    val barShape: RoundedCornerShape get() = roundedExtraLarge
    val sheet: RoundedCornerShape get() = roundedExtraLarge
    /**
     * Builds a new shape on each read. Rounding by 50 percent of the smaller side makes the ends
     * fully round: a circle on a square box, a pill on a wide one.
     */
    val circle: RoundedCornerShape get() = RoundedCornerShape(percent = 50)
}

object ThemeShapes {
    /**
     * Radii grow 2, 4, 8 and 12 dp from small to extra large. compactShapes differs only in
     * medium, 8 dp instead of 4, so button, field, shimmer and the other medium names get rounder
     * corners when AppTheme's dark flag is set.
     */
    val shapes: ThemeShapes2 = ThemeShapes2(
        RoundedCornerShape(2.dp), RoundedCornerShape(4.dp), RoundedCornerShape(8.dp), RoundedCornerShape(12.dp)
    )

    // Reuses two of the default shapes.
    val compactShapes: ThemeShapes2 = ThemeShapes2(
        shapes.roundedSmall, RoundedCornerShape(8.dp), shapes.roundedLarge, RoundedCornerShape(12.dp)
    )

    /**
     * Same as shapes except that the extra-large slot is 8 dp instead of 12, so banner, barShape
     * and sheet come out at 8 dp.
     */
    val sheetShape: ThemeShapes2 = ThemeShapes2(
        RoundedCornerShape(2.dp), RoundedCornerShape(4.dp), RoundedCornerShape(8.dp), RoundedCornerShape(8.dp)
    )

    /**
     * The default, shapes, is used where no provider exists. Because the local is static, a newly
     * provided set recomposes the whole provided subtree rather than only the readers.
     */
    val localShapes: ProvidableCompositionLocal<ThemeShapes2> = staticCompositionLocalOf { createShapes() }

    private fun createShapes(): ThemeShapes2 = shapes

    /**
     * These read the shapes set directly, not localShapes. Inside AppTheme with compactShapes,
     * medium here stays 4 dp while localShapes.current.medium is 8 dp.
     */
    val small: RoundedCornerShape get() = shapes.small
    val medium: RoundedCornerShape get() = shapes.medium
    val card: RoundedCornerShape get() = shapes.card
    val sheet: RoundedCornerShape get() = shapes.sheet
    val button: RoundedCornerShape get() = shapes.button
    val shimmer: RoundedCornerShape get() = shapes.shimmer
    val placeholder: RoundedCornerShape get() = shapes.placeholder
}

/**
 * AppTheme refers to the object through this alias.
 */
typealias AppShapes = ThemeShapes

val appShapes: ThemeShapes get() = ThemeShapes
val themeShapes: ThemeShapes get() = ThemeShapes
/**
 * Returns a whole set, unlike ThemeShapes.sheet, which is a single shape.
 */
val sheetShape: ThemeShapes2 get() = ThemeShapes.sheetShape
val shapes: ThemeShapes2 get() = ThemeShapes.shapes
