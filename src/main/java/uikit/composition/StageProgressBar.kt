package uikit.composition

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * A 4 dp bar filled to stage / stageCount (plus a sliver, so stage 0 still shows), on the track
 * colour at half alpha.
 */
@Composable
fun StageProgressBar(stage: Int, stageCount: Int) {
    LinearProgressIndicator(
        progress = (stage.toFloat() / stageCount) + 0.01f,
        modifier = Modifier.fillMaxWidth().height(4.dp),
        color = AppTheme.colors.progressColor,
        backgroundColor = AppTheme.colors.trackColor.copy(alpha = 0.5f),
    )
}
