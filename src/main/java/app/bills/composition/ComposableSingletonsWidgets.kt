/*
 * Holds two reusable composable lambdas for a widget: a localized, themed title text with side
 * padding, and an icon badge drawn in a box scope.
 */
package app.bills.composition

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import resources.AddressItem2
import bills.BalanceResIds
import ui.theme2.AppTheme

internal object ComposableSingletonsWidgets {

	/** Title content with a localized title */
	val titleContent: @Composable () -> Unit = {
		drawTitle()
	}

	/** Badge content with an icon */
	val badgeContent: @Composable BoxScope.() -> Unit = {
		drawBadge(this)
	}
}

@Composable
private fun drawBadge(scope: BoxScope) {
	// Color.Unspecified keeps the drawable's own colors, and a null contentDescription leaves the
	// icon out of accessibility announcements.
	Icon(
		painter = painterResource(AddressItem2.icon),
		contentDescription = null,
		tint = Color.Unspecified,
	)
}

@Composable
private fun drawTitle() {
	val title = stringResource(BalanceResIds.widgetTitle)
	// Padding applies only to the left and right, 20 dp each.
	Text(
		text = title,
		modifier = Modifier.padding(horizontal = 20.dp),
		color = AppTheme.colors.widgetTitleText,
		style = AppTheme.typography.widgetTitle,
	)
}
