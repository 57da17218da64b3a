package banner2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import ui.banner.BannerButton
import ui.banner.BannerTexts
import ui.banner2.BannerButtonContainer
import ui.banner2.BannerTextContainer
import ui.banner2.BannerTheme
import ui.banner2.ButtonDimensions
import ui.theme2.AppTheme

/**
 * A banner of the proportions given by [buttonDimensions]: title, description and an optional
 * button on the left, the image on the right, [imageSideSpace] apart. A tap anywhere calls [onClick];
 * a close mark calls [onCloseClick] when given.
 */
@Composable
fun PromoBanner(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int,
    title: BannerTextContainer,
    description: BannerTextContainer? = null,
    button: BannerButtonContainer? = null,
    backgroundTheme: BannerTheme = BannerTheme.LIGHT,
    buttonDimensions: ButtonDimensions,
    shape: Shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
    imageSideSpace: Dp = 16.dp,
    border: BorderStroke? = null,
    onCloseClick: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val background = when (backgroundTheme) {
        BannerTheme.DARK -> AppTheme.colors.backgroundDark
        BannerTheme.LIGHT -> AppTheme.colors.bannerBackground
    }
    val bordered = if (border != null) Modifier.border(border, shape) else Modifier

    Row(
        modifier = modifier
            .widthIn(max = buttonDimensions.maxWidth.dp)
            .fillMaxWidth()
            .aspectRatio(buttonDimensions.widthFactor)
            .clip(shape)
            .then(bordered)
            .background(background)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp, end = imageSideSpace),
        ) {
            BannerTexts(title = title, subtitle = description, theme = backgroundTheme)
            if (button != null) {
                BannerButton(button = button)
            }
        }
        Box(modifier = Modifier.fillMaxHeight()) {
            Image(
                modifier = Modifier.fillMaxHeight(),
                painter = painterResource(id = image),
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
            )
            // A close mark over the image's corner, only when the caller can hide the banner.
            if (onCloseClick != null) {
                Image(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .clickable(onClick = onCloseClick),
                    painter = painterResource(id = AppIcons.close),
                    contentDescription = null,
                )
            }
        }
    }
}
