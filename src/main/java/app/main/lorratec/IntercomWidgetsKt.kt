/*
 * Composable pieces of an intercom card. A clickable header shows a lock avatar, a caption, the
 * intercom name and a chevron. A footer holds a wide open button and a narrow view button. An
 * error label is also provided. The caller passes in IntercomOpenState and the click lambdas. The
 * footer reads the state only to pick the button's label, its optional icon and its enabled flag,
 * and none of these widgets keep state of their own.
 */
package app.main.lorratec

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mitalor.toErrorIcon
import app.mitalor.toStatusMessage
import app.uikit.ComposeIconContainer
import app.button.Button
import avatars.Avatar
import avatars.AvatarSize
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import mainpage.Dimens
import mainpage.ReceiptsStrings
import ui.theme2.AppTheme
import uikit.composition.WidthSpacer

/**
 * The row has a fixed height of 36 dp, and both buttons use fillMaxHeight, so they are always the
 * same height as each other. The open button's label comes from state.toStatusMessage(), and its
 * trailing icon comes from state.toErrorIcon().
 */
@Composable
fun ButtonFooter(state: IntercomOpenState, onOpenClick: () -> Unit, onViewClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(36.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives this button all width left after the 48 dp view button and the 4 dp gap.
        // isEnabled is set only for the Closed state, so the door cannot be opened twice.
        Button(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            content = {
                Text(
                    text = state.toStatusMessage().getTextValue(),
                    style = AppTheme.typography.buttonText,
                )
                val icon = state.toErrorIcon()
                if (icon != null) {
                    // The 10 dp gap is added only together with the icon, so a state without an
                    // icon shows the label alone with no trailing space.
                    WidthSpacer(10.dp)
                    // The icon has a null contentDescription, so the status text beside it is what
                    // describes the state.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                    )
                }
            },
            paddingValues = PaddingValues(0.dp),
            style = app.button.ButtonStyle.SECONDARY,
            isEnabled = state is IntercomOpenState.Closed,
            doOnClick = onOpenClick,
        )
        // The width is fixed at 48 dp. No isEnabled is passed and nothing here reads state, so
        // this button's enabled state does not change with the intercom state.
        Button(
            modifier = Modifier
                .width(48.dp)
                .fillMaxHeight(),
            content = { Image(painter = painterResource(Dimens.go), contentDescription = null) },
            paddingValues = PaddingValues(0.dp),
            style = app.button.ButtonStyle.TERTIARY,
            doOnClick = onViewClick,
        )
    }
}

@Composable
fun ErrorLabel() {
    // The Text below sets no color, so it takes LocalContentColor, which is set here to the
    // theme's error content color.
    CompositionLocalProvider(LocalContentColor provides AppTheme.colors.errorContent) {
        Row {
            Text(text = stringResource(ReceiptsStrings.intercomError))
        }
    }
}

/**
 * This uses the same drawable as the footer's view button, but at a fixed 24 dp.
 */
@Composable
private fun GoIcon() {
    Image(
        painter = painterResource(Dimens.go),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}

@Composable
fun IntercomHeader(name: String, onClick: () -> Unit) {
    // The whole row is clickable with a ripple, so a tap on the avatar, the texts or the chevron
    // calls onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = null, indication = ripple(), onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        LockIcon()
        // Weight 1 gives the text column all the width left between the avatar and the chevron, so
        // a long name cannot push the chevron out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = stringResource(ReceiptsStrings.intercomTitle),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
            // The name is limited to one line, and text that does not fit ends with an ellipsis.
            Text(
                text = name,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        GoIcon()
    }
}

@Composable
private fun LockIcon() {
    Avatar(
        size = AvatarSize.SMALL,
        icon = ComposeIconContainer.ResContainer(Dimens.lock),
    )
}
