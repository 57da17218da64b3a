package app.registration.requestcard2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme2.AppTheme

/** Full-width line between the parts of the request card. */
@Composable
fun CardDivider() {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.divider,
    )
}
