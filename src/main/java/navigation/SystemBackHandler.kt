package navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Takes the system back press for as long as the calling UI is composed.
 */
@Composable
fun SystemBackHandler(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
}
