/*
 * Draws a 24dp notification image inside a clickable box with 12dp padding. The active flag picks
 * the active or plain image from AppTheme.images, and each click calls onButtonClicked.
 */
package app.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

@Composable
fun NotificationButton(
    active: Boolean,
    onButtonClicked: () -> Unit
) {
    // Padding comes before clickable, so the 12dp ring around the image is outside the click area.
    Box(
        modifier = Modifier
            .padding(12.dp)
            .clickable(
                onClick = { onButtonClicked() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(
                id = if(active)
                    AppTheme.images.notificationActive
                else
                    AppTheme.images.notification
            ),
            contentDescription = null
        )
    }
}
