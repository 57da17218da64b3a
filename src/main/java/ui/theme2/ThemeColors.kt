package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The seventy colour slots of a palette (LightColors, DarkColors), in constructor order; the other
 * names read by screens are views of these slots.
 */
@Immutable
data class ThemeColors(
    val primary: Color,
    val primary60: Color,
    val primary20: Color,
    val primary10: Color,
    val secondary: Color,
    val secondary60: Color,
    val secondary20: Color,
    val secondary10: Color,
    val contrast: Color,
    val black: Color,
    val white: Color,
    val background: Color,
    val onBackground: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textDisabled: Color,
    val stroke: Color,
    val backgroundSecondary: Color,
    val divider: Color,
    val surface: Color,
    val onSurface: Color,
    val iconPrimary: Color,
    val iconSecondary: Color,
    val iconTertiary: Color,
    val iconDisabled: Color,
    val iconOnAccent: Color,
    val info: Color,
    val info60: Color,
    val info20: Color,
    val info10: Color,
    val negative: Color,
    val negative60: Color,
    val negative20: Color,
    val negative10: Color,
    val positive: Color,
    val positive60: Color,
    val positive20: Color,
    val positive10: Color,
    val warning: Color,
    val warning60: Color,
    val warning20: Color,
    val warning10: Color,
    val shadow: Color,
    val overlay: Color,
    val decorPinkBackground: Color,
    val decorPinkContent: Color,
    val decorPurpleBackground: Color,
    val decorPurpleContent: Color,
    val decorBlueBackground: Color,
    val decorBlueContent: Color,
    val decorGrayBackground: Color,
    val decorGrayContent: Color,
    val decorRoseBackground: Color,
    val decorRoseContent: Color,
    val decorRedBackground: Color,
    val decorRedContent: Color,
    val decorGreenBackground: Color,
    val decorGreenContent: Color,
    val decorOliveBackground: Color,
    val decorOliveContent: Color,
    val decorOrangeBackground: Color,
    val decorOrangeContent: Color,
    val decorMintBackground: Color,
    val decorMintContent: Color,
    val decorYellowBackground: Color,
    val decorYellowContent: Color,
    val decorSand: Color,
    val gold: Color,
    val accentSurface: Color,
) {
    /** The form LightColors and DarkColors call: packed colour values in slot order. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        primary: Long,
        primary60: Long,
        primary20: Long,
        primary10: Long,
        secondary: Long,
        secondary60: Long,
        secondary20: Long,
        secondary10: Long,
        contrast: Long,
        black: Long,
        white: Long,
        background: Long,
        onBackground: Long,
        textPrimary: Long,
        textSecondary: Long,
        textTertiary: Long,
        textDisabled: Long,
        stroke: Long,
        backgroundSecondary: Long,
        divider: Long,
        surface: Long,
        onSurface: Long,
        iconPrimary: Long,
        iconSecondary: Long,
        iconTertiary: Long,
        iconDisabled: Long,
        iconOnAccent: Long,
        info: Long,
        info60: Long,
        info20: Long,
        info10: Long,
        negative: Long,
        negative60: Long,
        negative20: Long,
        negative10: Long,
        positive: Long,
        positive60: Long,
        positive20: Long,
        positive10: Long,
        warning: Long,
        warning60: Long,
        warning20: Long,
        warning10: Long,
        shadow: Long,
        overlay: Long,
        decorPinkBackground: Long,
        decorPinkContent: Long,
        decorPurpleBackground: Long,
        decorPurpleContent: Long,
        decorBlueBackground: Long,
        decorBlueContent: Long,
        decorGrayBackground: Long,
        decorGrayContent: Long,
        decorRoseBackground: Long,
        decorRoseContent: Long,
        decorRedBackground: Long,
        decorRedContent: Long,
        decorGreenBackground: Long,
        decorGreenContent: Long,
        decorOliveBackground: Long,
        decorOliveContent: Long,
        decorOrangeBackground: Long,
        decorOrangeContent: Long,
        decorMintBackground: Long,
        decorMintContent: Long,
        decorYellowBackground: Long,
        decorYellowContent: Long,
        decorSand: Long,
        gold: Long,
        accentSurface: Long,
        marker: Any?,
    ) : this(
        Color(primary.toULong()),
        Color(primary60.toULong()),
        Color(primary20.toULong()),
        Color(primary10.toULong()),
        Color(secondary.toULong()),
        Color(secondary60.toULong()),
        Color(secondary20.toULong()),
        Color(secondary10.toULong()),
        Color(contrast.toULong()),
        Color(black.toULong()),
        Color(white.toULong()),
        Color(background.toULong()),
        Color(onBackground.toULong()),
        Color(textPrimary.toULong()),
        Color(textSecondary.toULong()),
        Color(textTertiary.toULong()),
        Color(textDisabled.toULong()),
        Color(stroke.toULong()),
        Color(backgroundSecondary.toULong()),
        Color(divider.toULong()),
        Color(surface.toULong()),
        Color(onSurface.toULong()),
        Color(iconPrimary.toULong()),
        Color(iconSecondary.toULong()),
        Color(iconTertiary.toULong()),
        Color(iconDisabled.toULong()),
        Color(iconOnAccent.toULong()),
        Color(info.toULong()),
        Color(info60.toULong()),
        Color(info20.toULong()),
        Color(info10.toULong()),
        Color(negative.toULong()),
        Color(negative60.toULong()),
        Color(negative20.toULong()),
        Color(negative10.toULong()),
        Color(positive.toULong()),
        Color(positive60.toULong()),
        Color(positive20.toULong()),
        Color(positive10.toULong()),
        Color(warning.toULong()),
        Color(warning60.toULong()),
        Color(warning20.toULong()),
        Color(warning10.toULong()),
        Color(shadow.toULong()),
        Color(overlay.toULong()),
        Color(decorPinkBackground.toULong()),
        Color(decorPinkContent.toULong()),
        Color(decorPurpleBackground.toULong()),
        Color(decorPurpleContent.toULong()),
        Color(decorBlueBackground.toULong()),
        Color(decorBlueContent.toULong()),
        Color(decorGrayBackground.toULong()),
        Color(decorGrayContent.toULong()),
        Color(decorRoseBackground.toULong()),
        Color(decorRoseContent.toULong()),
        Color(decorRedBackground.toULong()),
        Color(decorRedContent.toULong()),
        Color(decorGreenBackground.toULong()),
        Color(decorGreenContent.toULong()),
        Color(decorOliveBackground.toULong()),
        Color(decorOliveContent.toULong()),
        Color(decorOrangeBackground.toULong()),
        Color(decorOrangeContent.toULong()),
        Color(decorMintBackground.toULong()),
        Color(decorMintContent.toULong()),
        Color(decorYellowBackground.toULong()),
        Color(decorYellowContent.toULong()),
        Color(decorSand.toULong()),
        Color(gold.toULong()),
        Color(accentSurface.toULong()),
    )

    val BgContent: Color get() = backgroundSecondary
    val FontPrimary: Color get() = textPrimary
    val FontSecondary: Color get() = textSecondary
    val FontTertiary: Color get() = textTertiary
    @get:JvmName("getShadowColor")
    val Shadow: Color get() = shadow
    val accent: Color get() = primary
    val accentBackground: Color get() = primary10
    val accentContainer: Color get() = primary10
    val accentContent: Color get() = primary
    val accentIcon: Color get() = primary
    val accentLight: Color get() = primary10
    val accentPrimary: Color get() = primary
    val accentSecondary: Color get() = primary
    val accentText: Color get() = primary
    val accidentTint: Color get() = negative
    val actionContent: Color get() = primary
    val actionsOnSurfaces: Color get() = surface
    val addressText: Color get() = textSecondary
    val avatarBackground: Color get() = backgroundSecondary
    val avatarBorder: Color get() = divider
    val avatarGradientEnd: Color get() = stroke
    val avatarGradientStart: Color get() = backgroundSecondary
    val avatarText: Color get() = textPrimary
    val backgroundAccent: Color get() = primary10
    val backgroundDark: Color get() = onSurface
    val backgroundLight: Color get() = background
    val backgroundLightSecondary: Color get() = backgroundSecondary
    val backgroundPrimary: Color get() = background
    val badgeBackground: Color get() = primary10
    val badgeContent: Color get() = primary
    val badgeText: Color get() = primary
    val balanceTextColor: Color get() = primary
    val bannerBackground: Color get() = background
    val bannerImageBackground: Color get() = backgroundSecondary
    val bannerText: Color get() = textPrimary
    val bgPrimary: Color get() = surface
    val bgScreen: Color get() = background
    val bodySecondaryText: Color get() = textSecondary
    val bodyText: Color get() = textPrimary
    val border: Color get() = divider
    val buildingText: Color get() = textSecondary
    val buttonBackground: Color get() = primary
    val buttonContent: Color get() = white
    val buttonIcon: Color get() = white
    val buttonText: Color get() = white
    val camerasTint: Color get() = primary
    val captionText: Color get() = textSecondary
    val card: Color get() = surface
    val cardBackground: Color get() = surface
    val cardColor: Color get() = surface
    val cardStroke: Color get() = divider
    val cellText: Color get() = textPrimary
    val chevronCellIcon: Color get() = iconPrimary
    val chevronCellText: Color get() = textPrimary
    val chipBackground: Color get() = primary10
    val companyName: Color get() = textSecondary
    val compassPin: Color get() = primary
    val cursor: Color get() = primary
    val cursorColor: Color get() = primary
    val dateText: Color get() = textSecondary
    val dateTitleText: Color get() = textSecondary
    val debtNegative: Color get() = negative
    val debtValue: Color get() = negative
    val deprecatedIcon: Color get() = iconSecondary
    val disabledText: Color get() = textTertiary
    val discount: Color get() = negative
    val discountTagBackground: Color get() = negative10
    val discountTagText: Color get() = negative
    val docLinkContent: Color get() = info
    val dot: Color get() = primary
    val elementAdditional: Color get() = textTertiary
    val elementDisabled: Color get() = divider
    val elementSecondary: Color get() = textSecondary
    val emergencyBackground: Color get() = negative10
    val emergencyContainer: Color get() = negative10
    val emergencyContent: Color get() = negative
    val emergencyTagBackground: Color get() = negative10
    val emergencyTagContent: Color get() = negative
    val emphasisText: Color get() = primary
    val error: Color get() = negative
    val errorBackground: Color get() = negative10
    val errorContent: Color get() = negative
    val expiredText: Color get() = negative
    val featureTagBackground: Color get() = primary10
    val featureTagText: Color get() = primary
    val fieldBackground: Color get() = backgroundSecondary
    val fieldColor: Color get() = backgroundSecondary
    val focused: Color get() = primary
    val gradientStart: Color get() = stroke
    val granolaToolbarContent: Color get() = iconPrimary
    val htmlText: Color get() = info
    val icon: Color get() = iconPrimary
    val iconAccent: Color get() = primary
    val iconActive: Color get() = primary
    val iconBackground: Color get() = backgroundSecondary
    val iconBg: Color get() = backgroundSecondary
    val iconError: Color get() = negative
    val iconMain: Color get() = iconPrimary
    val iconOnDark: Color get() = white
    val iconOnImage: Color get() = white
    val iconOnLight: Color get() = textPrimary
    val iconOnMedia: Color get() = white
    val iconTagBackground: Color get() = primary10
    val iconTagText: Color get() = primary
    val iconTint: Color get() = iconPrimary
    val iconTintColor: Color get() = iconPrimary
    val imageBackground: Color get() = backgroundSecondary
    val imageTint: Color get() = iconPrimary
    val inactive: Color get() = divider
    val infoBackground: Color get() = info10
    val infoContent: Color get() = info
    val initialsText: Color get() = textPrimary
    val inputBackground: Color get() = backgroundSecondary
    val itemBackground: Color get() = surface
    val label: Color get() = iconPrimary
    val labelText: Color get() = textSecondary
    val link: Color get() = info
    val logoBackground: Color get() = backgroundSecondary
    val logoBorder: Color get() = divider
    val logoIcon: Color get() = iconPrimary
    val logoText: Color get() = textPrimary
    val miniIconTint: Color get() = iconPrimary
    val mutedBackground: Color get() = backgroundSecondary
    val mutedContent: Color get() = textSecondary
    val navigationBar: Color get() = background
    val neutral: Color get() = textSecondary
    val neutralBackground: Color get() = backgroundSecondary
    val neutralContent: Color get() = textSecondary
    val newTagBackground: Color get() = positive10
    val newTagText: Color get() = positive
    val onAccent: Color get() = white
    val onPrimary: Color get() = white
    val onSurfaceSpecial: Color get() = onSurface
    val onSurfaceVariant: Color get() = iconSecondary
    val outline: Color get() = divider
    val outlineRidge: Color get() = divider
    val pickerTextColor: Color get() = textSecondary
    val placeholder: Color get() = textTertiary
    val placeholderEnd: Color get() = stroke
    val placeholderText: Color get() = textTertiary
    val placeholderColor: Color get() = backgroundSecondary
    val plainTagBackground: Color get() = primary10
    val plainTagText: Color get() = primary
    val plannedContainer: Color get() = textPrimary
    val plannedTagBackground: Color get() = primary10
    val plannedTagContent: Color get() = primary
    val platinum: Color get() = textSecondary
    val platinumAccent: Color get() = textSecondary
    val primaryText: Color get() = textPrimary
    val primaryTextColor: Color get() = textPrimary
    val primaryTextMy: Color get() = primary10
    val progressTrack: Color get() = divider
    val ratingStar: Color get() = gold
    val required: Color get() = negative
    val requiredMark: Color get() = negative
    val ripple: Color get() = primary20
    val salesStartTagBackground: Color get() = primary10
    val salesStartTagText: Color get() = primary
    val screenBackground: Color get() = background
    val secondaryContent: Color get() = secondary
    val secondarySurface: Color get() = secondary10
    val secondaryText: Color get() = textSecondary
    val secondaryTextColor: Color get() = textSecondary
    val sectionBackground: Color get() = background
    val sectionSeparator: Color get() = divider
    val sectionTextColor: Color get() = textPrimary
    val sectionTitle: Color get() = textPrimary
    val sectionTitleText: Color get() = textPrimary
    val selectedBackground: Color get() = primary10
    val selectorColor: Color get() = primary
    val separator: Color get() = divider
    val shapeSubtle: Color get() = divider
    val sheetContentColor: Color get() = surface
    val shimmer: Color get() = stroke
    val shimmerBackground: Color get() = stroke
    val silver: Color get() = textSecondary
    val silverAccent: Color get() = textSecondary
    val sliderActiveTrack: Color get() = primary
    val sliderInactiveTrack: Color get() = divider
    val sliderThumb: Color get() = white
    val statTextColor: Color get() = textSecondary
    val statusTitle: Color get() = textPrimary
    val subdued: Color get() = textSecondary
    val subtitleText: Color get() = textSecondary
    val subtle: Color get() = textSecondary
    val successBackground: Color get() = positive10
    val successContent: Color get() = positive
    val summaryColor: Color get() = textSecondary
    val surfaceNegative: Color get() = negative10
    val surfaceNeutral: Color get() = backgroundSecondary
    val surfacePositive: Color get() = positive10
    val surfaceReversed: Color get() = surface
    val surfaceVariant: Color get() = background
    val surfaces: Color get() = stroke
    val switchCheckedThumb: Color get() = white
    val switchCheckedTrack: Color get() = primary
    val switchUncheckedThumb: Color get() = white
    val switchUncheckedTrack: Color get() = divider
    val tabBackgroundSelected: Color get() = primary10
    val tabBarBackground: Color get() = background
    val tabBarShadow: Color get() = shadow
    val tabIcon: Color get() = iconPrimary
    val tabIconSelected: Color get() = primary
    val tabText: Color get() = textSecondary
    val tabTextSelected: Color get() = primary
    val tableBorder: Color get() = divider
    val tableHeader: Color get() = textPrimary
    val tableHeaderBackground: Color get() = backgroundSecondary
    val tagBackground: Color get() = primary10
    val tagContent: Color get() = primary
    val tagDiscount: Color get() = negative
    val tagDiscountBackground: Color get() = negative10
    val tagDiscountContainer: Color get() = negative10
    val tagDiscountContent: Color get() = negative
    val tagDiscountText: Color get() = negative
    val tagNew: Color get() = primary
    val tagNewBackground: Color get() = positive10
    val tagNewContainer: Color get() = positive10
    val tagNewContent: Color get() = positive
    val tagNewText: Color get() = positive
    val tagText: Color get() = primary
    val tertiary: Color get() = secondary
    val tertiaryContent: Color get() = secondary
    val text: Color get() = textPrimary
    val text1Active: Color get() = primary
    val text2Active: Color get() = primary
    val textAccent: Color get() = primary
    val textAdditional: Color get() = textTertiary
    val textAlertError: Color get() = negative
    val textBody: Color get() = textPrimary
    val textBold: Color get() = textPrimary
    val textError: Color get() = negative
    val textHighlight: Color get() = primary
    val textHint: Color get() = textTertiary
    val textInverse: Color get() = white
    val textLabel: Color get() = textSecondary
    val textLight: Color get() = white
    val textMain: Color get() = textPrimary
    val textMuted: Color get() = textSecondary
    val textNegative: Color get() = negative
    val textNeutral: Color get() = textSecondary
    @get:JvmName("getOnDarkContent")
    val onDarkContent: Color get() = textOnDark
    @get:JvmName("getOnLightContent")
    val onLightContent: Color get() = textOnLight
    val textOnDark: Color get() = white
    val textOnLight: Color get() = textPrimary
    val textOnPrimary: Color get() = white
    val textPlaceholder: Color get() = textTertiary
    val textPositive: Color get() = positive
    val textTitle: Color get() = textPrimary
    val textToolbar: Color get() = textPrimary
    val timerProgress: Color get() = primary
    val title: Color get() = textPrimary
    val titleIcon: Color get() = iconPrimary
    val titleText: Color get() = textPrimary
    val toolBarContent: Color get() = iconPrimary
    val toolbar: Color get() = surface
    val toolbarBackground: Color get() = surface
    val toolbarContent: Color get() = iconPrimary
    val toolbarIcon: Color get() = iconPrimary
    val toolbarText: Color get() = textPrimary
    val toolbarTitle: Color get() = textPrimary
    val transparent: Color get() = Color.Transparent
    val unselectedControl: Color get() = divider
    val unversionedBadgeBackground: Color get() = primary10
    val unversionedBadgeContent: Color get() = primary
    val valid: Color get() = positive
    val valueColor: Color get() = textSecondary
    val versionBadgeBackground: Color get() = primary10
    val versionBadgeContent: Color get() = primary
    val warningBackground: Color get() = warning10
    val warningContent: Color get() = warning
    val warningForeground: Color get() = warning
    val whiteColor: Color get() = white
    val widgetTitleText: Color get() = textPrimary
    val workTimeTitle: Color get() = textSecondary
    val progressColor: Color get() = primary
    val trackColor: Color get() = primary20
}
