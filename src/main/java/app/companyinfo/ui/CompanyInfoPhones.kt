/*
 * Renders a card listing phone numbers, each as a tappable row with an optional caption, the
 * formatted number and a forward icon. CompanyInfoPhones walks the list and hands each entry to
 * PhoneUi, which lays out a Row. PhoneTitleColumn is an extension on RowScope so it can use
 * weight, and it reports the raw number to the click callback. A divider follows every row except
 * the last.
 */
package app.companyinfo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.PhoneFormatter
import app.screens.companyinfo.ToolbarIcons
import avatars.AvatarSize
import app.uikit.ComposeIconContainer
import avatars.Avatar
import com.beldevia.data.model.domain.company_info.Phone
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.HeightSpacer

@Composable
fun CompanyInfoPhones(
    phones: List<Phone>,
    isPhoneClicked: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.cardBackground, shape = ThemeShapes.sheetShape.card)
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // showBottomLine is false only at lastIndex, so with three phones rows 0 and 1 get
        // dividers; an empty list still draws the card with its vertical padding.
        phones.forEachIndexed { index: Int, phoneInfo ->
            PhoneUi(
                phoneInfo,
                isPhoneClicked,
                showBottomLine = index != phones.lastIndex
            )
        }
    }
    // This spacer sits outside the card's Column, so it adds 8.dp below the card in the caller's
    // layout.
    HeightSpacer(8.dp)
}

@Composable
private fun PhoneBottomLine() {
    HeightSpacer(12.dp)
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.divider)
            .height(1.dp)
    )
}

@Composable
private fun PhoneTitle(phoneName: String?) {
    // A null title emits nothing, including the 4.dp gap, so the number moves to the top of the
    // column.
    phoneName?.let { tmpName ->
        Text(
            text = tmpName,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
        HeightSpacer(4.dp)
    }
}

@Composable
private fun RowScope.PhoneTitleColumn(
    phoneName: String?,
    phoneNumber: String,
    showBottomLine: Boolean,
    onPhoneClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .clickable {
                // The raw number is passed here, not the formatted text shown on screen.
                onPhoneClick(phoneNumber)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PhoneTitle(phoneName)
        val formattedPhoneNumber = PhoneFormatter.formatPhoneNumber(phoneNumber)
        Text(
            text = formattedPhoneNumber,
            modifier = Modifier,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        // The divider is inside the clickable column, so it spans only that column's width and
        // stops before the avatar.
        if (showBottomLine) {
            PhoneBottomLine()
        }
    }
}

@Composable
private fun PhoneUi(
    phone: Phone,
    onPhoneClick: (String) -> Unit,
    showBottomLine: Boolean,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        this.PhoneTitleColumn(
            phoneName = phone.title,
            phoneNumber = phone.phone,
            showBottomLine = showBottomLine,
            onPhoneClick = onPhoneClick
        )
        Avatar(
            icon = ComposeIconContainer.ResContainer(ToolbarIcons.forward),
            size = AvatarSize.SMALL
        )
    }
}
