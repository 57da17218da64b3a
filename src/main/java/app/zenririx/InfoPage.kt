package app.zenririx

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.uikit.ComposeTextContainer
import com.beldevia.strana_android.R
import ui.theme2.AppTheme
import uikit.composition.ColumnWeightSpacer
import uikit.composition.VerticalSpacer

/**
 * A full-screen information page: an image, a title and a message in the middle, [content] (the
 * page's buttons) at the bottom, and a close button at the top when [showCloseButton] is set.
 */
@Composable
fun InfoPage(
    image: Int,
    title: ComposeTextContainer,
    message: ComposeTextContainer,
    content: @Composable () -> Unit,
    showCloseButton: Boolean = true,
    closeClickAction: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .systemBarsPadding(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ColumnWeightSpacer(1f)
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.size(160.dp),
            )
            VerticalSpacer(24.dp)
            Text(
                text = title.getTextValue(),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 20.dp),
            )
            VerticalSpacer(8.dp)
            Text(
                text = message.getTextValue(),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 20.dp),
            )
            ColumnWeightSpacer(1f)
            Box(modifier = Modifier.fillMaxWidth()) { content() }
        }
        if (showCloseButton) {
            IconButton(
                onClick = closeClickAction,
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }
}
