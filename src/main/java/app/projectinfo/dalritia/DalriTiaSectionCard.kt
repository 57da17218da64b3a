/*
 * Renders one tappable Material card that shares the width of its parent Row with its siblings by
 * weight. The top line holds a small avatar for the given icon and, pushed to the far edge, an
 * arrow turned 45 degrees. The title and subtitle are stacked below it. The title's typography
 * comes from a boolean resource, so it can differ by resource configuration. Taps go straight to
 * the caller's onClicked, with ripple feedback.
 */
package app.projectinfo.dalritia

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import uikit.R
import avatars.Avatar
import avatars.AvatarSize
import uikit.composition.VerticalSpacer
import app.uikit.ComposeIconContainer
import ui.theme2.AppTheme

/**
 * The RowScope receiver is required because the card uses weight, so this can only be called
 * inside a Row.
 */
@Composable
internal fun RowScope.DalriTiaSectionCard(
    @DrawableRes iconResId: Int,
    title: String,
    subtitle: String,
    onClicked: () -> Unit,
) {
    // This is read from resources during composition, so true gives titleLarge and false gives
    // titleMedium, depending on the resource qualifier that matches the device.
    val titleStyle: TextStyle =
        when (booleanResource(R.bool.use_title_large)) {
            true -> AppTheme.typography.titleLarge
            false -> AppTheme.typography.titleMedium
        }

    Card(
        modifier =
            Modifier
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClicked,
                ),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp,
    ) {
        Column(
            Modifier.padding(12.dp),
        ) {
            Row {
                Avatar(
                    size = AvatarSize.SMALL,
                    backgroundColor = AppTheme.colors.backgroundSecondary,
                    iconTint = AppTheme.colors.textPrimary,
                    icon = ComposeIconContainer.ResContainer(iconResId),
                )

                // The weighted spacer takes up all free space, which pins the arrow to the end of
                // the row.
                Spacer(Modifier.weight(1f))

                // The arrow is decorative, so it has no content description, because the whole
                // card handles the click.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier.rotate(45f),
                    tint = AppTheme.colors.iconPrimary,
                )
            }

            VerticalSpacer(16.dp)

            Text(
                text = title,
                color = AppTheme.colors.textMain,
                style = titleStyle,
            )

            VerticalSpacer(4.dp)

            Text(
                text = subtitle,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.subtitle,
            )
        }
    }
}
