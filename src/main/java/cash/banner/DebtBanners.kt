/*
 * Renders the debt balance as a card in two layouts: a collapsed one that shares a row's width by
 * weight, and an expanded 72dp cell. Both take the same amount, icon resource and click callback,
 * show the balance through DebtBalance, and highlight the logo only for a positive debt. Their
 * fixed slots come from DebtBannerSingletons.
 */
package cash.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cell.CommonCell
import java.math.BigDecimal
import ui.theme2.AppTheme

@Composable
fun RowScope.DebtCollapsed(
    debt: BigDecimal,
    iconRes: Int,
    onBoxClicked: () -> Unit
) {
    BaseCollapsedBanner(
        modifier = Modifier
            .weight(1f)
            .height(140.dp)
            .clickable { onBoxClicked() },
        titleField = DebtBannerSingletons.iconCellLambda,
        subtitleField = {
            DebtBalance(debt)
        },
        bottomField = {
            // The badge is highlighted only while there is a positive debt
            SectionLogo(iconRes, debt > BigDecimal.ZERO)
        },
        trailingField = DebtBannerSingletons.spacerLambda
    )
}

@Composable
fun DebtExpanded(
    debt: BigDecimal,
    iconRes: Int,
    onBoxClicked: () -> Unit
) {
    CommonCell(
        modifier = Modifier
            .height(72.dp)
            .background(
                color = AppTheme.colors.cardBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(12.dp)
            .clickable { onBoxClicked() },
        icon = {
            // The badge is highlighted only while there is a positive debt
            SectionLogo(iconRes, debt > BigDecimal.ZERO)
        },
        TitleField = DebtBannerSingletons.commonCellIconLambda,
        subtitle = {
            DebtBalance(debt)
        },
        trailing = DebtBannerSingletons.columnLambda
    )
}
