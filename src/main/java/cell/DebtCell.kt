/*
 * Renders one row with a title on the left and a money amount on the right, drawn in the same
 * colour, which is the accent colour by default. The composable handles the layout and hands the
 * amount text to formatAmount.
 */
package cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.network3.FormatUtils
import ui.theme2.AppTheme
import java.math.BigDecimal

@Composable
fun DebtCell(
    title: String,
    amount: BigDecimal?,
    quantity: Int? = null,
    color: Color = AppTheme.colors.textAccent,
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false lets the title take only the width it needs, yet shrink when it
        // is long so the amount keeps its space.
        Text(
            text = title,
            color = color,
            style = AppTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f, fill = false)
        )

        Text(
            text = formatAmount(quantity, amount),
            style = AppTheme.typography.bodyMedium,
            color = color,
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}

// A missing amount is shown as zero; more than one item is shown as "quantity × amount".
private fun formatAmount(
    quantity: Int?,
    amount: BigDecimal?
): String {
    val formattedAmount = with(FormatUtils) { (amount ?: BigDecimal.ZERO).formatRublesDecimal() }
    // For example, quantity 3 gives "3 × " plus the formatted amount, while a quantity of null, 0
    // or 1 gives the amount alone.
    return if (quantity != null && quantity > 1) "$quantity × $formattedAmount"
    else formattedAmount
}
