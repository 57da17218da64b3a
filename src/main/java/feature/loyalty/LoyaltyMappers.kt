/*
 * Maps a BonusLevel to the color, icon resource and badge text used on loyalty screens.
 */
package feature.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.beldevia.data.model.domain.main_page.BonusLevel
import app.uikit.ComposeTextContainer
import loyalty.bonus.AddressItem2
import loyalty.bonus.RangeUi
import ui.theme2.AppTheme

@Composable
fun BonusLevel.toColor(): Color {
    return when (this) {
        BonusLevel.SILVER -> AppTheme.colors.silver
        // Gold uses a fixed ARGB literal instead of a theme color, so it stays the same when the
        // theme changes.
        BonusLevel.GOLD -> Color(0xFFCB950B)
        BonusLevel.PLATINUM -> AppTheme.colors.platinum
        else -> AppTheme.colors.silver
    }
}

/**
 * Returns null for any level not listed, so callers must handle a missing icon.
 */
fun BonusLevel.toIconRes(): Int? {
    return when (this) {
        BonusLevel.SILVER -> AddressItem2.silver
        BonusLevel.GOLD -> AddressItem2.gold
        BonusLevel.PLATINUM -> AddressItem2.platinum
        else -> null
    }
}

/**
 * The when has no else, so a new BonusLevel value must be mapped here before this compiles;
 * UNKNOWN gives no badge.
 */
fun BonusLevel.toBadge(): ComposeTextContainer? {
    val resId = when (this) {
        BonusLevel.SILVER -> RangeUi.silver
        BonusLevel.GOLD -> RangeUi.gold
        BonusLevel.PLATINUM -> RangeUi.platinum
        BonusLevel.UNKNOWN -> null
    }

    return resId?.let(ComposeTextContainer::ResourceContainer)
}
