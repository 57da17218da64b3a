/*
 * Shows a loading screen: a scaffold inset for the system bars, a toolbar whose close icon calls
 * onCloseClick, and the shimmer body from ShimmerComposables.
 */
package app.shutdown.widgets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import composition.Toolbar
import icons.Attachment

@Composable
fun Shimmer(onCloseClick: () -> Unit) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { Toolbar(navigationIcon = Attachment.CLOSE, onCloseClick = onCloseClick) },
        content = ShimmerComposables.placeholderLambda
    )
}
