/*
 * Draws a tappable, shadowed, coloured banner card that shows a column of title, body text and a
 * small button next to an icon image. The card uses ConstraintLayout: the text column is pinned to
 * the top-start corner, and the image sits at the bottom, aligned to the column's start. On
 * screens narrower than 375dp, or on Android versions before P, the image gets a fixed width;
 * otherwise it wraps its content. Title and body fall back to theme styles when no style is
 * supplied.
 */
package banner2

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.button.ButtonSize
import app.button.textButtonWithBadge
import ui.banner2.BannerButtonContainer
import ui.banner2.BannerTextContainer
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
fun StranaColoredBanner(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    backgroundColor: Color,
    shape: Shape,
    title: BannerTextContainer,
    text: BannerTextContainer,
    button: BannerButtonContainer,
    onBoxClicked: () -> Unit
) {
    // The width is in dp. For example, 360 makes isSmallDevice true and forces the image to 100dp,
    // while 411 on API 28 or newer lets the image wrap its content.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val isSmallDevice = screenWidth < 375
    val isOldDevice = Build.VERSION.SDK_INT < Build.VERSION_CODES.P

    // Modifier order matters here. A shadow with non-zero elevation clips to the shape, so the
    // background fills only the shape. Placing clickable before padding makes the whole card,
    // padding included, respond to taps.
    ConstraintLayout(
        modifier = modifier
            .shadow(elevation = 4.dp, shape = shape, spotColor = AppTheme.colors.shadow)
            .background(color = backgroundColor)
            .clickable { onBoxClicked() }
            .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
    ) {
        val (title1, text1) = createRefs()

        // Packs the column reference above the image reference in one vertical chain.
        createVerticalChain(title1, text1, chainStyle = ChainStyle.Packed)

        // This modifier is created in the ConstraintLayout scope because constrainAs needs that
        // scope, and it is applied to BannerContent further down.
        val contentModifier = Modifier.constrainAs(title1) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            height = Dimension.wrapContent
        }

        Image(
            modifier = Modifier
                .constrainAs(text1) {
                    start.linkTo(title1.start)
                    bottom.linkTo(parent.bottom)
                    // Narrow screens and older Android versions get a fixed-width image
                    if (isSmallDevice || isOldDevice) {
                        width = Dimension.value(100.dp)
                    } else {
                        // In this case the image ends 16dp before the column's end and takes its
                        // drawable's width.
                        end.linkTo(title1.end, 16.dp)
                        width = Dimension.wrapContent
                    }
                },
            painter = painterResource(id = icon),
            contentDescription = null
        )

        BannerContent(
            modifier = contentModifier,
            title = title,
            text = text,
            button = button
        )
    }
}

@Composable
private fun BannerContent(
    modifier: Modifier,
    title: BannerTextContainer,
    text: BannerTextContainer,
    button: BannerButtonContainer
) {
    // The Elvis operator applies to the whole copy expression. A caller's style is used unchanged,
    // including its colour, and the theme colour only applies to the fallback style.
    val titleStyle: TextStyle = title.style ?: AppTheme.typography.title
        .copy(color = AppTheme.colors.textPrimary)
    val textStyle: TextStyle = text.style ?: AppTheme.typography.body.copy(
        color = AppTheme.colors.textSecondary
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title.value, style = titleStyle)
        HeightSpacer(8.dp)
        Text(text = text.value, style = textStyle)
        HeightSpacer(16.dp)
        BannerButton(button = button)
    }
}

@Composable
private fun BannerButton(modifier: Modifier = Modifier, button: BannerButtonContainer) {
    // The button is always small, and the container's click handler is passed through unchanged.
    textButtonWithBadge(
        modifier = modifier,
        text = button.text,
        size = ButtonSize.SMALL,
        onClick = button.onClick
    )
}
