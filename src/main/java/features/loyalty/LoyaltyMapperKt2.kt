/*
 * Maps a BonusLevel to how it is shown: a color, an icon resource and a badge text container.
 * Levels not listed are handled differently by each mapping: the color falls back to silver and
 * the icon becomes null. The badge names UNKNOWN explicitly and gives null for it.
 */
package features.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.uikit.ComposeTextContainer
import com.beldevia.data.model.domain.main_page.BonusLevel
import mainpage.Dimens
import mainpage.ReceiptsStrings
import ui.theme2.AppTheme

@Composable
internal fun BonusLevel.toColor(): Color {
	return when (this) {
		BonusLevel.SILVER -> AppTheme.colors.silver
		// Gold uses a fixed color constant, not a theme color.
		BonusLevel.GOLD -> Color(GOLD_COLOR)
		BonusLevel.PLATINUM -> AppTheme.colors.platinum
		else -> AppTheme.colors.silver
	}
}

internal fun BonusLevel.toIconRes(): Int? {
	return when (this) {
		BonusLevel.SILVER -> Dimens.loyaltySilver
		BonusLevel.GOLD -> Dimens.loyaltyGold
		BonusLevel.PLATINUM -> Dimens.loyaltyPlatinum
		else -> null
	}
}

internal fun BonusLevel.toBadgeModel(): ComposeTextContainer? {
	return when (this) {
		BonusLevel.SILVER -> ReceiptsStrings.loyaltySilver
		BonusLevel.GOLD -> ReceiptsStrings.loyaltyGold
		BonusLevel.PLATINUM -> ReceiptsStrings.loyaltyPlatinum
		// This when has no else branch, so any new level must be added here.
		BonusLevel.UNKNOWN -> null
	}?.let { ComposeTextContainer.ResourceContainer(it) }
}

private const val GOLD_COLOR: Long = 0xFFCB950B
