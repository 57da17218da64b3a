/*
 * Builds one centred paragraph from a prefix string resource, the phone number and a suffix
 * resource. Only the phone is drawn in the theme's accent colour; the rest uses textPrimary.
 */
package registration.ui.composition

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

@Composable
internal fun FinishDescription(
    phone: String,
    @StringRes prefixRes: Int,
    @StringRes suffixRes: Int
) {
    Text(
        text = buildAnnotatedString {
            // stringResource can be called here because buildAnnotatedString runs its builder
            // inline during composition.
            append(stringResource(prefixRes))
            withStyle(SpanStyle(color = AppTheme.colors.accent)) {
                // The spaces sit inside the accented span, which separates the number from both
                // resources. For example, prefix "Code sent to" and phone "123" give "Code sent to
                // 123 " before the suffix.
                append(" $phone ")
            }
            append(stringResource(suffixRes))
        },
        modifier = Modifier
            .padding(vertical = 12.dp),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}
