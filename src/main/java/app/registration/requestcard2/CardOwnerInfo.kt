/*
 * Shows the owner row, which is an avatar loaded from a URL with a phone icon resource also
 * supplied, next to a column holding a phone label above the formatted number. OwnerAvatarAndPhone
 * builds the row and hands the raw number to ownerPhone, which formats it.
 */
package app.registration.requestcard2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import avatars.Avatar
import avatars.AvatarSize
import app.network3.FormatUtils
import app.uikit.ComposeIconContainer
import resources.AppStrings
import resources.Icons
import ui.theme2.AppTheme

@Composable
fun OwnerAvatarAndPhone(phoneNumber: String?, avatarUrl : String?) {
    Row(Modifier.padding(top = 16.dp)) {
        Avatar(
            size = AvatarSize.SMALL,
            imageUrl = avatarUrl,
            icon = ComposeIconContainer.ResContainer(Icons.phone),
        )
        ownerPhone(phoneNumber = phoneNumber)
    }
}

@Composable
private fun ownerPhone(phoneNumber : String?) {
    val phoneTitle = stringResource(AppStrings.phoneLabel)
    // The number is formatted only when it is non-null, using the formatPhoneNumber extension
    // brought into scope by FormatUtils. A null number stays null.
    val formattedPhoneNumber = phoneNumber?.let { with(FormatUtils) { it.formatPhoneNumber() } }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,modifier = Modifier.padding(start = 12.dp)) {
        Text(text =phoneTitle , color = AppTheme.colors.labelText, style = AppTheme.typography.label, modifier = Modifier.padding(bottom = 4.dp))
        // A null number becomes an empty string, so the label still appears, above a blank line.
        Text(text = formattedPhoneNumber.orEmpty(), style = AppTheme.typography.body, color = AppTheme.colors.primaryText, modifier = Modifier)
    }
}
