/*
 * Shows a card with a label, the promo code on a single line, and an icon that copies the code to
 * the system clipboard. A tap on the icon copies the code, calls onPromoCodeClicked, then sets the
 * remembered isChecked flag. That flag switches the card to the selected background and the icon
 * to the copied image. The flag lives only in composition state, is never set back to false here,
 * and starts false again when the card re-enters composition.
 */
package ui.card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import app.uikit.FilterStrings
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes

@Composable
fun PromoCodeCard(
    promoCode: String,
    onPromoCodeClicked: () -> Unit
) {
    // The context is read during composition so the click lambda, which runs outside composition,
    // can still reach the clipboard service.
    val context = LocalContext.current
    var isChecked by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isChecked) {
                    AppTheme.colors.selectedBackground
                } else {
                    AppTheme.colors.cardBackground
                },
                ThemeShapes.sheetShape.card
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the icon, so a long code is cut
        // with an ellipsis instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f)
        ) {

            Text(
                text = stringResource(FilterStrings.promoCodeLabel),
                style = AppTheme.typography.label,
                color = AppTheme.colors.secondaryText,
            )

            Text(
                text = promoCode,
                style = AppTheme.typography.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = AppTheme.colors.primaryText,
            )
        }

        Icon(
            modifier = Modifier.clickable {
                copyToClipboard(promoCode, context)
                onPromoCodeClicked()
                // Nothing disables the click after the first tap, so each later tap copies again
                // and calls onPromoCodeClicked again while the flag stays true.
                isChecked = true
            },
            painter = if (isChecked) painterResource(AppIcons.copied) else painterResource(AppIcons.copy),
            contentDescription = null,
            tint = AppTheme.colors.iconTint
        )
    }
}

/**
 * Replaces the clipboard's primary clip with a plain-text clip labelled "promo-code", overwriting
 * whatever the user had copied before.
 */
private fun copyToClipboard(promoCode: String, context: Context) {
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    clipboardManager.setPrimaryClip(
        ClipData.newPlainText("promo-code", promoCode)
    )
}
