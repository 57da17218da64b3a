/*
 * Draws a fixed-height rounded card with text and a small button on the left and a cropped image
 * on the right. Tapping anywhere on the card, or the button, calls the same onClick. The subtitle
 * color comes from BannerTextColors and falls back to the title color when it is null.
 */
package app.premium.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import app.uikit.ComposeIconContainer
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
fun BannerWithImage(
    height: Dp,
    title: String,
    textButton: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryText: String = "",
    paddingContent: PaddingValues = PaddingValues(),
    padding: Dp = 12.dp,
    backgroundColor: Color = AppTheme.colors.card,
    textColors: BannerTextColors = BannerTextColors(
        title = AppTheme.colors.title,
    ),
    image: ComposeIconContainer,
    stylePrimaryButton: ButtonStyle = ButtonStyle.PRIMARY,
) {
    // The outer paddingContent comes before clip, clickable and background, so that margin is
    // neither tinted nor tappable. The clip precedes the background, so the background fills the
    // 12dp rounded shape. The inner top and end padding comes after the background, so it insets
    // the content inside the colored card.
    Row(
        modifier = modifier
            .height(height)
            .padding(paddingContent)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .background(backgroundColor)
            .padding(top = padding, end = padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This column takes 55% of the row width. SpaceBetween pins the text block to the top and
        // the button to the bottom. The start padding supplies the left inset that the row's
        // padding omits.
        Column(
            modifier = Modifier
                .padding(start = padding, bottom = 4.dp)
                .fillMaxHeight()
                .fillMaxWidth(0.55f),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = title,
                    color = textColors.title,
                    style = AppTheme.typography.title,
                )
                // The default empty secondaryText hides this line completely.
                if (secondaryText.isNotEmpty()) {
                    Text(
                        text = secondaryText,
                        color = textColors.subtitle ?: textColors.title,
                        style = AppTheme.typography.body,
                    )
                }
            }

            HeightSpacer(8.dp)

            // The button shares onClick with the card, so both taps trigger the same action.
            app.button.textButtonWithBadge(
                text = textButton,
                onClick = onClick,
                size = app.button.ButtonSize.SMALL,
                style = stylePrimaryButton,
            )
        }

        // The image width is capped at the banner height and then kept at a 1.2 width-to-height
        // ratio. For example, with height 120dp and padding 12dp, the row leaves 108dp of height
        // and the bottom padding leaves 96dp. The image then fits at about 115.2dp by 96dp, which
        // is under the 120dp width cap.
        Image(
            painter = image.getImageValue(),
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = height)
                .padding(bottom = padding)
                .aspectRatio(1.2f)
                .clip(shape = RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop
        )
    }
}
