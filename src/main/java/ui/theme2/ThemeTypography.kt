/*
 * Defines the theme's text-style set. ThemeTypography stores one TextStyle per design slot in its
 * constructor, and its body adds many more names, each a getter that returns one slot. Equality,
 * hashing and copy see only the stored slots, so a copy with a new bodyM changes every name mapped
 * to it. The article styles, avatarLarge, titleXXXL, titleXXS, titleLBold, bodyXL and bodyBoldL
 * have no other names.
 */
package ui.theme2

import androidx.compose.ui.text.TextStyle

// Описание всех возможных стилей текста используемых в приложении
data class ThemeTypography(
    val titleXXXL: TextStyle,
    val titleXXL: TextStyle,
    val titleXL: TextStyle,
    val titleL: TextStyle,
    val titleLBold: TextStyle,
    val titleM: TextStyle,
    val titleS: TextStyle,
    val titleXS: TextStyle,
    val titleXXS: TextStyle,

    val bodyXL: TextStyle,
    val bodyBoldL: TextStyle,
    val bodyL: TextStyle,
    val bodyM: TextStyle,
    val bodyS: TextStyle,
    val bodyXS: TextStyle,

    val interfaceButton: TextStyle,
    val interfaceLink: TextStyle,
    val interfaceTag: TextStyle,
    val interfaceUppercase: TextStyle,
    val interfaceTabBar: TextStyle,

    val articleL: TextStyle,
    val articleM: TextStyle,
    val articleS: TextStyle,

    val avatarLarge: TextStyle
) {
    // Names screens read, as views of the slots above.
    val bodyLarge: TextStyle get() = bodyL
    /**
     * These names and bodyLarge return the same bodyL instance, so restyling bodyL changes them
     * together.
     */
    val body1: TextStyle get() = bodyL
    val bodyPrimary: TextStyle get() = bodyL
    val messageText: TextStyle get() = bodyL
    val p: TextStyle get() = bodyL
    val body: TextStyle get() = bodyM
    /**
     * Without this JVM name, Body's getter would compile to getBody and clash with the getter of
     * body, and the class would not compile. Kotlin callers still write Body.
     */
    @get:JvmName("getCapitalBody")
    val Body: TextStyle get() = bodyM
    val bodyMedium: TextStyle get() = bodyM
    val bodyStyle: TextStyle get() = bodyM
    val bodyRegular: TextStyle get() = bodyM
    val text: TextStyle get() = bodyM
    /**
     * bodyM carries the most names here, covering cell, banner, status, price and amount text, so
     * restyling that slot reaches the widest range of screens.
     */
    val cellText: TextStyle get() = bodyM
    val bannerText: TextStyle get() = bodyM
    val bannerBody: TextStyle get() = bodyM
    val mediumText: TextStyle get() = bodyM
    val valueStyle: TextStyle get() = bodyM
    val value: TextStyle get() = bodyM
    val statText: TextStyle get() = bodyM
    val summaryStyle: TextStyle get() = bodyM
    val statusTextStyle: TextStyle get() = bodyM
    val status: TextStyle get() = bodyM
    val sectionTextStyle: TextStyle get() = bodyM
    val companyName: TextStyle get() = bodyM
    val chevronCellText: TextStyle get() = bodyM
    val placeholderText: TextStyle get() = bodyM
    val pickerText: TextStyle get() = bodyM
    val price: TextStyle get() = bodyM
    val amount: TextStyle get() = bodyM
    val bodyStandardMedium: TextStyle get() = bodyM
    val bodySmall: TextStyle get() = bodyS
    val body2: TextStyle get() = bodyS
    val p2: TextStyle get() = bodyS
    val cellSubtitle: TextStyle get() = bodyS
    val helperSecondary: TextStyle get() = bodyS
    val legal: TextStyle get() = bodyS
    val legalOffics: TextStyle get() = bodyS
    val footnote2: TextStyle get() = bodyS
    val caption: TextStyle get() = bodyXS
    /**
     * No JVM name is needed here because this class has no lowercase small, so getSmall is unique.
     */
    val Small: TextStyle get() = bodyXS
    val counterText: TextStyle get() = bodyXS
    val tabCounter: TextStyle get() = bodyXS
    val badgeText: TextStyle get() = bodyXS
    val badge: TextStyle get() = bodyXS
    /**
     * Heading names step down one slot per level: h1 is titleXXL, h2 is titleXL and h3 is titleL.
     * Both h4 and h6 are titleS, and no h5 is defined.
     */
    val headline: TextStyle get() = titleXXL
    val heading: TextStyle get() = titleXXL
    val h: TextStyle get() = titleXXL
    val h1: TextStyle get() = titleXXL
    /**
     * Avoids the same getter clash as Body, here with h1. H2 and H3 below do the same for h2 and
     * h3.
     */
    @get:JvmName("getCapitalH1")
    val H1: TextStyle get() = titleXXL
    val header1: TextStyle get() = titleXXL
    val header: TextStyle get() = titleXXL
    /**
     * headline and headlineSmall are one step apart: titleXXL versus titleXL.
     */
    val headlineSmall: TextStyle get() = titleXL
    val h2: TextStyle get() = titleXL
    @get:JvmName("getCapitalH2")
    val H2: TextStyle get() = titleXL
    val heading2: TextStyle get() = titleXL
    val titleLarge: TextStyle get() = titleL
    val h3: TextStyle get() = titleL
    @get:JvmName("getCapitalH3")
    val H3: TextStyle get() = titleL
    val title: TextStyle get() = titleM
    val titleMedium: TextStyle get() = titleM
    val titleStyle: TextStyle get() = titleM
    val titleText: TextStyle get() = titleM
    val cardTitle: TextStyle get() = titleM
    val cellTitle: TextStyle get() = titleM
    val sectionTitle: TextStyle get() = titleM
    val toolbarTitle: TextStyle get() = titleM
    val bannerTitle: TextStyle get() = titleM
    val widgetTitle: TextStyle get() = titleM
    val workTimeTitle: TextStyle get() = titleM
    val primaryM: TextStyle get() = titleM
    val titleAccent: TextStyle get() = titleM
    val emphasis: TextStyle get() = titleM
    val bannerValue: TextStyle get() = titleM
    val balanceTextStyle: TextStyle get() = titleM
    val logoText: TextStyle get() = titleM
    /**
     * This name maps to titleM, like the title names around it, not to a body slot.
     */
    val bodyCompactLargeStrong: TextStyle get() = titleM
    val titleSmall: TextStyle get() = titleS
    val subtitle: TextStyle get() = titleS
    val subtitle1: TextStyle get() = titleS
    val h4: TextStyle get() = titleS
    val h6: TextStyle get() = titleS
    val labelLargeBold: TextStyle get() = titleS
    /**
     * subtitle2 is the only name for titleXS.
     */
    val subtitle2: TextStyle get() = titleXS
    val button: TextStyle get() = interfaceButton
    val buttonText: TextStyle get() = interfaceButton
    val buttonLabel: TextStyle get() = interfaceButton
    val action: TextStyle get() = interfaceButton
    /**
     * The label names span three slots: labelLarge is the button style, labelMedium the tag style
     * and labelSmall the uppercase style.
     */
    val labelLarge: TextStyle get() = interfaceButton
    val label: TextStyle get() = interfaceButton
    val link: TextStyle get() = interfaceLink
    val tag: TextStyle get() = interfaceTag
    val tagLabel: TextStyle get() = interfaceTag
    val chip: TextStyle get() = interfaceTag
    val labelMedium: TextStyle get() = interfaceTag
    /**
     * banner returns the tag style, while bannerText, bannerBody, bannerTitle and bannerValue use
     * bodyM or titleM.
     */
    val banner: TextStyle get() = interfaceTag
    val overline: TextStyle get() = interfaceUppercase
    val labelSmall: TextStyle get() = interfaceUppercase
    /**
     * All three tab names share interfaceTabBar, so this class gives a selected tab no separate
     * style.
     */
    val tabText: TextStyle get() = interfaceTabBar
    val tabLabel: TextStyle get() = interfaceTabBar
    val tabSelectedText: TextStyle get() = interfaceTabBar
}
