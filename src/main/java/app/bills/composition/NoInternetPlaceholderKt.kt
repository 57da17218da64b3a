/*
 * Shows a full-screen "no internet" placeholder: a centered column with a localized message and a
 * small secondary button that calls the caller's refresh callback. The background color comes from
 * the caller, and the text styling comes from the app theme.
 */
package app.bills.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import components.textButtonWithBadge
import androidx.compose.material.Text
import bills.BalanceResIds
import ui.theme2.AppTheme

@Composable
fun NoInternetPlaceholder(
	mainBackgroundColor: Color,
	onRefresh: () -> Unit,
) {
	Box(
		modifier = Modifier.fillMaxSize().background(mainBackgroundColor),
		contentAlignment = Alignment.Center,
	) {
		// IntrinsicSize.Max sizes the column to its widest child, so fillMaxWidth makes the text
		// and the button the same width as each other rather than the screen.
		Column(
			modifier = Modifier.width(IntrinsicSize.Max),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			val noInternetTitle = stringResource(BalanceResIds.noInternetTitle)
			Text(
				text = noInternetTitle,
				modifier = Modifier.fillMaxWidth(),
				color = AppTheme.colors.placeholderText,
				style = AppTheme.typography.placeholderText,
			)
			val refreshButtonText = stringResource(BalanceResIds.refreshButton)

			// onRefresh is passed straight through, and the placeholder keeps no state of its own.
			textButtonWithBadge(
				modifier = Modifier.fillMaxWidth(),
				text = refreshButtonText,
				size = ButtonSize.SMALL,
				style = ButtonStyle.SECONDARY,
				onClick = onRefresh,
			)
		}
	}
}
