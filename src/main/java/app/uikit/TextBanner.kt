package app.uikit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.textButtonWithBadge
import ui.theme2.AppTheme

/**
 * A banner of text: an optional icon at the start, the title, subtitle and description, and an
 * optional button under them ([UiInfo.ButtonInfo], given as info or buttonInfo). The whole banner
 * is clickable when [onBannerClick] is given.
 */
@Suppress("LongParameterList")
@Composable
fun TextBanner(
    modifier: Modifier = Modifier,
    title: String? = null,
    subTitle: String? = null,
    description: String? = null,
    descriptionColor: Color = AppTheme.colors.textSecondary,
    textStyle: TextStyle = AppTheme.typography.body,
    info: UiInfo? = null,
    iconInfo: UiInfo.IconInfo? = null,
    buttonInfo: UiInfo.ButtonInfo? = null,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    backgroundColor: Color = AppTheme.colors.surface,
    onBannerClick: (() -> Unit)? = null,
) {
    val icon = iconInfo ?: info as? UiInfo.IconInfo
    val button = buttonInfo ?: info as? UiInfo.ButtonInfo
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .then(if (onBannerClick != null) Modifier.clickable(onClick = onBannerClick) else Modifier)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = alignment, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            icon?.icon?.let { container ->
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(icon.backgroundColor ?: AppTheme.colors.backgroundSecondary, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = container.getImageValue(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = icon.tint ?: AppTheme.colors.iconPrimary,
                    )
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                title?.let { Text(text = it, style = AppTheme.typography.titleS, color = AppTheme.colors.textPrimary) }
                subTitle?.let { Text(text = it, style = textStyle, color = AppTheme.colors.textPrimary) }
                description?.let { Text(text = it, style = AppTheme.typography.bodyS, color = descriptionColor) }
            }
        }
        button?.let {
            textButtonWithBadge(
                modifier = Modifier.fillMaxWidth(),
                text = it.text,
                size = ButtonSize.MEDIUM,
                style = it.colorScheme,
                enabled = it.enabled,
                onClick = it.action,
            )
        }
    }
}
