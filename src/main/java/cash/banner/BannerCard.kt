package cash.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer

/**
 * The card the builder banner calls ([BuilderCollapsed]), in no file: the background under the card, the tag and
 * the title at the top start inside [contentPadding], the image at the bottom end.
 */
@Composable
internal fun BannerCard(
    modifier: Modifier,
    contentPadding: PaddingValues,
    background: @Composable () -> Unit,
    tag: @Composable () -> Unit,
    title: @Composable () -> Unit,
    image: @Composable () -> Unit,
) {
    Box(modifier) {
        background()
        Column(Modifier.padding(contentPadding)) {
            tag()
            HeightSpacer(8.dp)
            title()
        }
        Box(Modifier.align(Alignment.BottomEnd)) { image() }
    }
}
