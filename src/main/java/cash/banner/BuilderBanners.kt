/*
 * Builds the collapsed builder banner as a fixed-size card inside a row, filling BannerCard's
 * background, tag, title and image slots. BuilderBg supplies both the background and the image by
 * switching drawables on a flag, and NewTag fills the tag slot.
 */
package cash.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.R
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import ui.theme2.AppTheme

/**
 * Picks builder_bg_on when showBg is true, else builder_bg_off; the image is decorative, so it has
 * no content description.
 */
@Composable
private fun BuilderBg(modifier: Modifier = Modifier, showBg: Boolean) {
    Image(
        painter = painterResource(
            if (showBg) {
                R.drawable.builder_bg_on
            } else {
                R.drawable.builder_bg_off
            }
        ),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun RowScope.BuilderCollapsed() {
    // weight(1f) needs the RowScope receiver and shares the row's width with sibling cards; the
    // card is 140 dp tall, clipped to the medium shape, and padded only at start and top. The
    // background slot gets the off drawable, the image slot the on drawable.
    BannerCard(
        modifier = Modifier
            .weight(1f)
            .height(140.dp)
            .clip(AppTheme.shapes.medium),
        contentPadding = PaddingValues(start = 12.dp, top = 12.dp),
        background = { BuilderBg(showBg = false) },
        tag = { NewTag() },
        title = {
            Text(
                text = stringResource(R.string.builder_title),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.title
            )
        },
        image = { BuilderBg(showBg = true) }
    )
}

@Composable
private fun NewTag(modifier: Modifier = Modifier) {
    val radius = 4.dp
    Tag(
        text = stringResource(R.string.new_tag),
        tagStyle = ChipIconStyle.NoIcon,
        textColor = AppTheme.colors.onPrimary,
        color = AppTheme.colors.primary,
        cornerRadius = radius,
        textStyle = AppTheme.typography.title,
        modifier = modifier
    )
}
