/*
 * Supplies reusable composable row content that shows the income button's localized label,
 * resolved from a string resource, as text.
 */
package app.report.income

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.report.IncomeStringIds

object IncomeSectionComposables {

    val contentLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(IncomeStringIds.incomeButtonText))
    }
}
