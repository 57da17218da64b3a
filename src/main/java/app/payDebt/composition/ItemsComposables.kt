/*
 * Exposes two fixed composable lambdas, an "add premise" chip and a one-line text cell, that can
 * be passed as slot content. Both take their labels from ServiceIcons string resources and style
 * them through AppTheme.
 */
package app.payDebt.composition

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.uikit.ComposeTextContainer
import feature.loyalty.paydebt.ServiceIcons
import ui.chips.ButtonState
import ui.chips.Chip
import ui.theme2.AppTheme

/**
 * Composable slot lambdas that callers pass as content parameters; the cell variant needs a ColumnScope
 * receiver.
 */
internal object ItemsComposables {

	val buttonContent: @Composable () -> Unit = {
		createButton()
	}

	/**
	 * This lambda needs a ColumnScope receiver because createCell is declared as a ColumnScope
	 * extension.
	 */
	val cellContent: @Composable ColumnScope.() -> Unit = {
		createCell()
	}

	@Composable
	private fun createButton() {
		// The chip always shows as ACTIVE, but its click handler does nothing, so tapping it has
		// no effect.
		Chip(
			text = ComposeTextContainer.StringContainer(stringResource(ServiceIcons.AddPremise)),
			chipStatus = ButtonState.ACTIVE,
			onClick = ::noOpClick,
		)
	}

	private fun noOpClick() {
		// Intentionally does nothing.
	}

	@Composable
	private fun ColumnScope.createCell() {
		Text(
			text = stringResource(ServiceIcons.Add),
			color = AppTheme.getColors().text,
			style = AppTheme.getTypography().body
		)
	}
}
