/*
 * Shows a security-cameras service card by passing a fixed drawable, a localized label and the
 * caller's click callback to ServiceCard.
 */
package app.premium.compositions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.premium.R

@Composable
fun CamerasCard(
    modifier: Modifier = Modifier,
    onCamerasClicked: () -> Unit
) {
    ServiceCard(
        modifier = modifier,
        image = R.drawable.hole_camera,
        text = stringResource(R.string.security_cameras),
        onClicked = onCamerasClicked
    )
}
