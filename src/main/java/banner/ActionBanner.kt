package banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.TextButton
import com.beldevia.strana_android.R
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer

/**
 * A card with an icon, a title and a message, an optional secondary line, a primary button and a
 * close button. [showTip] marks the icon with an accent dot.
 */
@Composable
fun ActionBanner(
    title: String,
    message: String,
    @DrawableRes icon: Int,
    btnPrimary: String,
    onBtnPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    btnSecondary: String? = null,
    showTip: Boolean = false,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = 4.dp, shape = RoundedCornerShape(4.dp), spotColor = AppTheme.colors.shadow)
            .background(AppTheme.colors.surface)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Box {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
                if (showTip) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(8.dp)
                            .background(AppTheme.colors.accent, CircleShape),
                    )
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
            ) {
                Text(text = title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
                VerticalSpacer(4.dp)
                Text(text = message, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
                if (btnSecondary != null) {
                    VerticalSpacer(4.dp)
                    Text(text = btnSecondary, style = AppTheme.typography.caption, color = AppTheme.colors.textTertiary)
                }
            }
            IconButton(onClick = onCloseClick, modifier = Modifier.size(24.dp)) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
        VerticalSpacer(12.dp)
        TextButton(
            text = btnPrimary,
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.MEDIUM,
            onClick = onBtnPrimaryClick,
        )
    }
}
