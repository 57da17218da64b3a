/*
 * Lays out a request card's header in a single row: an attachment icon on a round background, a
 * tag built from the optional name, a spacer, and then a status tag. Every field of the status tag
 * comes from a CardStatusTag.
 */
package app.registration.requestcard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import avatars.Avatar
import avatars.AvatarSize
import uikit.composition.HorizontalSpacer
import app.uikit.ComposeIconContainer
import resources.Icons
import ui.theme2.AppTheme

@Composable
fun CardHeader(fssName: String? = null, statusTag : CardStatusTag) {
    Row {
        headerIcon(Icons.attachment)
        requestNumberTag(fssName)
        HorizontalSpacer()
        // Each CardStatusTag field is passed on unchanged, so the caller decides the tag's look
        // entirely, including a possibly null icon.
        requestStatusTag(text = statusTag.text, style = statusTag.style, colors = statusTag.colors, radius = statusTag.cornerRadius, icon = statusTag.iconRes)
    }
}

@Composable
private fun headerIcon(imageRes: Int) {
    Avatar(
        modifier = Modifier
            .background(
                AppTheme.colors.iconBackground,
                shape = CircleShape
            ),
        icon = ComposeIconContainer.ResContainer(imageRes),
        size = AvatarSize.MINI
    )
}
