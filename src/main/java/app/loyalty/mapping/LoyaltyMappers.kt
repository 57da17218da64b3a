/*
 * Maps a bonus level to an accent color, a level icon and a top bar badge; levels without a listed
 * branch get the silver color or no icon.
 */
package app.loyalty.mapping

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.beldevia.data.model.domain.main_page.BonusLevel
import loyaltyresources.LevelIcons
import loyaltyresources.LoyaltyIcons
import premium.ScaffoldParams
import theme.AppTheme

/**
 * Composable because it reads the app theme colors; gold alone uses a fixed color literal instead
 * of a theme value.
 */
@Composable
fun BonusLevel.toColor(): Color = when (this) {
    BonusLevel.SILVER -> AppTheme.colors.silverAccent
    BonusLevel.PLATINUM -> AppTheme.colors.platinumAccent
    BonusLevel.GOLD -> Color(0xFFCB950B)
    else -> AppTheme.colors.silverAccent
}

fun BonusLevel.toIconRes(): Int? = when (this) {
    BonusLevel.SILVER -> LevelIcons.silver
    BonusLevel.GOLD -> LevelIcons.gold
    BonusLevel.PLATINUM -> LevelIcons.platinum
    else -> null
}

/**
 * UNKNOWN maps to no asset, so this returns null rather than a badge style.
 */
fun BonusLevel.toBadge(): ScaffoldParams? {
    val assetRes = when (this) {
        BonusLevel.SILVER -> LoyaltyIcons.silverBadge
        BonusLevel.GOLD -> LoyaltyIcons.goldBadge
        BonusLevel.PLATINUM -> LoyaltyIcons.platinumBadge
        BonusLevel.UNKNOWN -> null
    }
    return assetRes?.let { ScaffoldParams.ScaffoldTopBarStyle(it) }
}
