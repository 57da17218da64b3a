package card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.TextButton
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer

/**
 * A card with a title and, when given, a button; a tap anywhere on it runs [onClick]. The caller's
 * [modifier] sets its shape, shadow and background.
 */
@Composable
fun InfoCard(
    title: String,
    modifier: Modifier = Modifier,
    btnPrimary: CardAction? = null,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Text(text = title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        when (btnPrimary) {
            is CardAction.Button -> {
                VerticalSpacer(12.dp)
                TextButton(
                    text = btnPrimary.text,
                    style = btnPrimary.style,
                    onClick = btnPrimary.onClick,
                )
            }
            null -> Unit
        }
    }
}
