@file:JvmName("TypographyKt")

package ui.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.uikit.FontResources

// Composition local whose default is a typography made of default text styles
val localTextStyles: ProvidableCompositionLocal<ThemeTypography> = staticCompositionLocalOf { createEmptyTextStyles() }

/**
 * This field must stay declared above primaryTextStyles and secondaryTextStyles. Static fields
 * initialize in textual order, and both sets call getters on this field, so if it came later
 * it would still be null and class initialization would throw NullPointerException. It holds
 * three font groups with three, three and two entries, and within each group every font
 * carries a different FontWeight.
 */
val fontFamilies: ThemeFonts = ThemeFonts(
    FontFamily(Font(FontResources.firstFamilyFirstFont, FontWeight.ExtraBold), Font(FontResources.firstFamilySecondFont, FontWeight.Bold), Font(FontResources.firstFamilyThirdFont, FontWeight.SemiBold)),
    FontFamily(Font(FontResources.secondFamilyFirstFont, FontWeight.SemiBold), Font(FontResources.secondFamilySecondFont, FontWeight.Medium), Font(FontResources.secondFamilyThirdFont, FontWeight.Normal)),
    FontFamily(Font(FontResources.thirdFamilyFirstFont, FontWeight.Bold), Font(FontResources.thirdFamilySecondFont, FontWeight.Normal)),
)

/**
 * These twenty-four styles are passed by position, so inserting, dropping or swapping one
 * shifts the role of every later slot. All of them use getManrope, a zero eighth argument and
 * mask 16646105. Only the size, the FontWeight and the lineHeight factor vary, for example 36 with
 * 1.25 in the first slot and 36 with 1.45 in the last.
 */
val primaryTextStyles: ThemeTypography = ThemeTypography(
    TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.35.em),
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.5.em),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.5.em),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.5.em),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.5.em),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.35.em),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.35.em),
    TextStyle(fontSize = 10.sp, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.25.em),
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.4.em),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.4.em),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.manrope, lineHeight = 1.4.em),
    TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.manrope, lineHeight = 1.45.em),
)

/**
 * This set uses the same 24 positional slots as primaryTextStyles, so a slot keeps its role in
 * both sets. From the tenth slot on, the sizes match the primary set one for one (18, 16, 16,
 * 14 ... 36). The first nine slots use getDisplayFont and the rest use getCirce. Entries with
 * a nonzero eighth argument (-0.01 in the first four, 0.03 in the nineteenth) pass 16645977
 * instead of 16646105. The two masks differ only by 128, and every entry in this file keeps
 * that pairing, so setting or clearing that argument means switching the mask as well.
 */
val secondaryTextStyles: ThemeTypography = ThemeTypography(
    TextStyle(fontSize = 36.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.brandFont, letterSpacing = -0.01.em, lineHeight = 1.25.em),
    TextStyle(fontSize = 21.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.brandFont, letterSpacing = -0.01.em, lineHeight = 1.34.em),
    TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.brandFont, letterSpacing = -0.01.em, lineHeight = 1.48.em),
    TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamilies.brandFont, letterSpacing = -0.01.em, lineHeight = 1.48.em),
    TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.brandFont, lineHeight = 1.46.em),
    TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamilies.brandFont, lineHeight = 1.46.em),
    TextStyle(fontSize = 11.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.brandFont, lineHeight = 1.46.em),
    TextStyle(fontSize = 9.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.brandFont, lineHeight = 1.44.em),
    TextStyle(fontSize = 8.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamilies.brandFont, lineHeight = 1.5.em),
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.circe, lineHeight = 1.28.em),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.circe, lineHeight = 1.25.em),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.25.em),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.circe, lineHeight = 1.28.em),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.28.em),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.34.em),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.28.em),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.25.em),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.34.em),
    TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.circe, letterSpacing = 0.03.em, lineHeight = 1.3.em),
    TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.2.em),
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.4.em),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.38.em),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies.circe, lineHeight = 1.42.em),
    TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies.circe, lineHeight = 1.25.em),
)

/**
 * Builds the fallback set for localTextStyles, filling each of the 24 slots from TextStyle.Default. Code
 * that reads the composition local without a provided value therefore still gets a value in
 * every slot.
 */
private fun createEmptyTextStyles(): ThemeTypography {
    val defaults = TextStyle.Default
    // The argument count here must match the ThemeTypography constructor. If a slot is added
    // there, add a defaults entry here and an entry in both sets above.
    return ThemeTypography(defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults, defaults)
}
