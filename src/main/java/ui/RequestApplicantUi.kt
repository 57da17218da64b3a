/*
 * Shows an applicant's avatar and a name-and-phone block in Compose, taking colours and text
 * styles from AppTheme. ApplicantAvatar hands the photo URL, names, a gradient brush and a
 * placeholder icon to Avatar. ApplicantInfo stacks the name over a formatted phone number, or logs
 * an error and shows only the name when the phone is null.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.ids.dpToPx
import uikit.composition.HeightSpacer
import app.premise.users2.R
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import ui.theme2.AppTheme
import app.network3.FormatUtils
import logging.Logger

@Composable
fun ApplicantAvatar(photoUrl: String?, name: String, surname: String?) {
    // The vertical gradient starts at the top and reaches the end colour at 40 dp, converted to
    // pixels by dpToPx, so any area below that is filled with the end colour.
    Avatar(
        true,
        AvatarSize.MEDIUM,
        photoUrl,
        name = name,
        family = surname,
        brush = Brush.verticalGradient(
            colors = listOf(AppTheme.colors.avatarGradientStart, AppTheme.colors.avatarGradientEnd),
            endY = dpToPx(40).toFloat(),
        ),
        icon = ComposeIconContainer.ResContainer(R.drawable.avatar_placeholder),
    )
}

@Composable
fun ApplicantInfo(name: String, phone: String?) {
    Column {
        ApplicantNameText(name)
        // A null phone emits neither the spacer nor the phone text. The elvis branch runs only
        // then, because the let block returns Unit, which is never null.
        phone?.let {
            HeightSpacer(4.dp)
            ApplicantPhoneText(phone)
        } ?: Logger.e("Requestor phone is null")
    }
}

@Composable
private fun ApplicantNameText(name: String) {
    Text(
        text = name,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun ApplicantPhoneText(phone: String) {
    // The raw phone string is formatted through the FormatUtils extension each time this text
    // composes.
    Text(
        text = with(FormatUtils) { phone.formatPhoneNumber() },
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
    )
}
