/*
 * Draws a compass dial inside a ring of four street labels. CompassUi nests two frames, and both
 * are built on BorderedFrame: a ConstraintLayout that places four side slots around a centre cell
 * using inset guidelines. The outer StreetsFrame puts the left, top, right and bottom street names
 * around the inner CompassFrame. The inner frame rotates its whole layout by rotation, and each
 * direction icon and the caller's content turn back by -rotation, so their positions orbit the
 * centre while they stay upright.
 */
package ui.compass

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.uikit.AppIcons
import map.overlay.LabeledFrameConfig
import ui.theme2.AppTheme

@Composable
fun CompassUi(
    rotation: Float,
    streets: LabeledFrameConfig,
    modifier: Modifier = Modifier,
    frameSize: Float,
    content: @Composable () -> Unit
) {
    // frameSize is not a size in dp; it is handed on as the scale fraction that ScaledContent uses
    // for the caller's content.
    StreetsFrame(streets = streets, modifier = modifier) {
        CompassFrame(rotation, frameSize) { content() }
    }
}

@Composable
private fun DirectionIcon(iconRes: Int, rotation: Float) {
    val tint = AppTheme.colors.iconTint
    // This -rotation cancels the +rotation that CompassFrame applies to the whole frame, so the
    // letter stays upright on screen while its slot moves around the dial.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.rotate(-rotation),
        tint = tint
    )
}

@Composable
private fun ScaledContent(scale: Float, rotation: Float, content: @Composable () -> Unit) {
    // fillMaxSize(scale) takes a fraction of the centre cell, so a scale of 0.5 in a 200dp cell
    // gives a 100dp box. The -rotation undoes the frame's rotation, as it does for the icons.
    Box(
        modifier = Modifier
            .fillMaxSize(scale)
            .rotate(-rotation),
        contentAlignment = Alignment.Center
    ) { content() }
}

@Composable
private fun StreetsFrame(
    streets: LabeledFrameConfig,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The 24dp inset sets both the width of the side columns and the height of the top and bottom
    // bars. Rotation only changes drawing, so the side labels are still measured as horizontal
    // text inside a 24dp-wide column.
    BorderedFrame(
        modifier = modifier,
        padding = 24.dp,
        first = {
            StreetText(streets.left, streets.color, streets.style, Modifier.rotate(-90f))
        },
        second = {
            StreetText(streets.top, streets.color, streets.style)
        },
        third = {
            StreetText(streets.right, streets.color, streets.style, Modifier.rotate(-90f))
        },
        fourth = {
            StreetText(streets.bottom, streets.color, streets.style)
        },
        content = { content() }
    )
}

@Composable
private fun StreetText(
    text: String,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style
    )
}

// 使用 ConstraintLayout 在内容四周布置左、上、右、下四个边栏，边距由参考线确定
@Composable
private fun BorderedFrame(
    modifier: Modifier = Modifier,
    padding: Dp = 0.dp,
    padHoriz: Dp = padding,
    padVert: Dp = padding,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    third: @Composable () -> Unit,
    fourth: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // aspectRatio comes before the caller's modifier, which makes every frame 5% wider than tall,
    // for example 210 by 200.
    ConstraintLayout(modifier = Modifier.aspectRatio(1.05f).then(modifier)) {
        val (firstRef, secondRef, thirdRef, fourthRef, contentRef) = createRefs()
        val startGuideline = createGuidelineFromStart(padHoriz)
        val endGuideline = createGuidelineFromEnd(padHoriz)
        val topGuideline = createGuidelineFromTop(padVert)
        val bottomGuideline = createGuidelineFromBottom(padVert)

        // The side columns run the full parent height, so the four corners belong to them and not
        // to the top and bottom bars.
        Box(
            modifier = Modifier.constrainAs(firstRef) {
                start.linkTo(parent.start)
                end.linkTo(startGuideline)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.Center
        ) { first() }

        Box(
            modifier = Modifier.constrainAs(thirdRef) {
                start.linkTo(endGuideline)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.Center
        ) { third() }

        // The top and bottom bars span only the width between the guidelines. A 200-wide frame
        // with a 24dp inset leaves them 152 wide.
        Box(
            modifier = Modifier.constrainAs(secondRef) {
                start.linkTo(startGuideline)
                end.linkTo(endGuideline)
                top.linkTo(parent.top)
                bottom.linkTo(topGuideline)
                width = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.Center
        ) { second() }

        Box(
            modifier = Modifier.constrainAs(fourthRef) {
                start.linkTo(startGuideline)
                end.linkTo(endGuideline)
                top.linkTo(bottomGuideline)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.Center
        ) { fourth() }

        // The centre cell is bounded by all four guidelines, so its size is the frame size minus
        // twice each inset.
        Box(
            modifier = Modifier.constrainAs(contentRef) {
                start.linkTo(startGuideline)
                end.linkTo(endGuideline)
                top.linkTo(topGuideline)
                bottom.linkTo(bottomGuideline)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.Center
        ) { content() }
    }
}

@Composable
private fun CompassCircle() {
    val painter = painterResource(AppIcons.compassCircle)
    // FillBounds stretches the ring image to the exact bounds of the centre cell, even when that
    // cell is not square.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
private fun CompassFrame(
    rotation: Float,
    scale: Float,
    content: @Composable () -> Unit
) {
    val inner = 36.dp
    // The rotation applies to the whole bordered layout, side slots included. In the centre,
    // CompassCircle is composed after the content, so the ring is drawn over the caller's content.
    BorderedFrame(
        modifier = Modifier.rotate(rotation),
        padding = inner,
        first = { DirectionIcon(AppIcons.compassWest, rotation) },
        second = { DirectionIcon(AppIcons.compassNorth, rotation) },
        third = { DirectionIcon(AppIcons.compassEast, rotation) },
        fourth = { DirectionIcon(AppIcons.compassSouth, rotation) },
        content = {
            ScaledContent(scale, rotation) { content() }
            CompassCircle()
        },
    )
}
