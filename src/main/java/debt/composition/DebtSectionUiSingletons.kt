/*
 * Holds one composable lambda that draws a row with a text label and an icon. The lambda is typed
 * as a ColumnScope extension, so it fits a column content slot, but its body never uses that scope
 * and just emits the row.
 */
package debt.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.report.IncomeStringIds
import ui.report.ReportIcons
import ui.theme2.AppTheme

object DebtSectionUiSingletons {

    @Composable
    private fun shadowCardContent() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all width left after the icon and the 6 dp gap, so the
            // icon sits at the row's end.
            Text(
                text = stringResource(IncomeStringIds.debtShadowCard),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.h
            )
            // A null contentDescription leaves the icon without an accessibility label.
            Icon(
                painter = painterResource(ReportIcons.debtShadowCardIcon),
                contentDescription = null,
                tint = AppTheme.colors.secondary,
            )
        }
    }

    /**
     * As a property of an object, this lambda is created once and reused by every caller.
     */
    val shadowCardLambda: @Composable ColumnScope.() -> Unit = { shadowCardContent() }
}
