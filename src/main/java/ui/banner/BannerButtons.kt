package ui.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.LinkButton
import app.button.textButtonWithBadge
import ui.banner2.BannerButtonContainer
import ui.banner2.LinkType

@Composable
fun BannerButton(button: BannerButtonContainer) {
    val modifier = Modifier.padding(top = 12.dp)

    when (button.type) {
        LinkType.LINK -> {
            LinkButton(
                modifier = modifier,
                text = button.text,
                doOnClick = button.onClick,
            )
        }

        LinkType.TEXT -> {
            textButtonWithBadge(
                modifier = modifier,
                text = button.text,
                size = button.sizeFactor,
                style = button.colorTheme,
                onClick = button.onClick,
            )
        }
    }
}
