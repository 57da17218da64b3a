/*
 * Renders a pager page by index: page 0 shows the bills tab, page 1 the balance tab.
 */
package app.bills.composition

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.balance.ui.TabBalanceUi
import bills.composition.TabBillsUi

internal object ComposableSingletonsBillsTabsUi {

	val pagerContent: @Composable PagerScope.(Int) -> Unit = { page ->
		renderPage(this, page)
	}
}

@Composable
private fun renderPage(scope: PagerScope, page: Int) {
	// Any other page index renders nothing.
	return when (page) {
		0 -> TabBillsUi()
		1 -> TabBalanceUi()
		else -> {}
	}
}
