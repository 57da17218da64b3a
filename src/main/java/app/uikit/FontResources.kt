package app.uikit

import com.beldevia.strana_android.R

/**
 * Font resources of the three theme families (ThemeFonts), one per weight the typography asks for.
 */
object FontResources {
    @JvmField val firstFamilyFirstFont: Int = R.font.uikit_font
    @JvmField val firstFamilySecondFont: Int = R.font.uikit_font
    @JvmField val firstFamilyThirdFont: Int = R.font.uikit_font
    @JvmField val secondFamilyFirstFont: Int = R.font.uikit_font
    @JvmField val secondFamilySecondFont: Int = R.font.uikit_font
    @JvmField val secondFamilyThirdFont: Int = R.font.uikit_font
    @JvmField val thirdFamilyFirstFont: Int = R.font.uikit_font
    @JvmField val thirdFamilySecondFont: Int = R.font.uikit_font
}
