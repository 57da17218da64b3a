package ui.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ui.banner2.BannerTextContainer
import ui.banner2.BannerTheme
import ui.theme2.AppTheme

@Composable
fun BannerTexts(title: BannerTextContainer, subtitle: BannerTextContainer? = null, theme: BannerTheme) {
    val contentColor = Color(theme.getContentColor(currentComposer, 0).toULong())

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BannerTitle(
            text = title.value,
            style = title.style,
            color = title.color ?: contentColor,
        )

        if (subtitle != null) {
            BannerSubtitle(
                text = subtitle.value,
                style = subtitle.style,
                color = subtitle.color ?: contentColor,
            )
        }
    }
}

@Composable
private fun BannerSubtitle(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle?,
    color: Color
) {
    Text(
        text = text,
        modifier = modifier.padding(top = 8.dp),
        color = color,
        style = style ?: AppTheme.typography.bodyMedium
    )
}

@Composable
private fun BannerTitle(text: String, style: TextStyle?, color: Color) {
    // Smaller title style on low-density screens
    val defaultStyle = if (LocalDensity.current.density <= 2.0) {
        AppTheme.typography.titleSmall
    } else {
        AppTheme.typography.titleLarge
    }

    Text(
        text = text,
        color = color,
        style = style ?: defaultStyle,
    )
}
