package ui.shutdowns.screen

import androidx.compose.runtime.Composable
import compositions.ShutdownsDetailUi

/**
 * The outage detail page that `ShutdownsDetailFragment` shows (no file held it): the page of
 * `compositions/ShutdownsDetailUi.kt` for the given outage.
 */
@Composable
fun ShutdownsDetailScreen(outageId: String) {
    ShutdownsDetailUi(idOutage = outageId)
}
