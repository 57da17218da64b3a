package congratulation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import premise.selection.ui.CongratulationsButton
import ui.theme2.AppTheme

/**
 * The congratulation shown after registration: the [title] string in the middle and the button
 * at the bottom that runs [action].
 */
@Composable
fun CongratulationScreen(title: Int, action: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .systemBarsPadding()
    ) {
        Box(modifier = Modifier.weight(1f).padding(horizontal = 20.dp), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(title),
                style = AppTheme.typography.titleXL,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
        CongratulationsButton(action)
    }
}
