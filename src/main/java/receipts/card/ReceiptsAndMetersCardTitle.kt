/*
 * Card title text for receipts and meters that takes its colour and style from the app theme.
 */
package receipts.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import material.Text
import ui.theme2.AppTheme

@Composable
internal fun ReceiptsAndMetersCardTitle(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.titleText(),
        style = AppTheme.typography.cardTitle(),
    )
}
