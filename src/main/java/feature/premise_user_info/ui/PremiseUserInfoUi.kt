/*
 * Renders a screen with one premise user's avatar, name, role and contact details, plus an option
 * to remove the user behind a confirmation dialog. PremiseUserInfoUi is the entry point: it
 * collects the view model's ScreenState with lifecycle awareness, passes it to PremiseUserInfo,
 * and maps clicks back to view-model calls. PremiseUserInfo shows a shimmer placeholder while
 * loading and ScreenData once user data exists. It shows the delete cell in the bottom bar only
 * when the data allows it. The only local state is the dialog's visibility flag in
 * PremiseUserInfoUi.
 */
package feature.premise_user_info.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import app.format.PhoneFormatter
import app.premise.userinfo.PremiseUserInfoIcons
import app.premise.userinfo.PremiseUserInfoViewModel
import app.premise.userinfo.RangeUi
import app.zenririx.InfoPageScaffold
import app.uikit.ComposeIconContainer
import app.uikit.ComposeTextContainer
import avatars.AvatarSize
import avatars.Avatar
import screenstate.ScreenState
import screenstate.UserInfoState
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.BottomStack
import uikit.composition.SpacerShimmer
import uikit.composition.VerticalSpacer
import uikit.composition.ToolBar

@Composable
private fun Subtitle(
    text: String
) {
    Text(
        text = text,
        color = AppTheme.colors.secondaryText,
        style = AppTheme.typography.bodyLarge,
    )
}

@Composable
private fun Title(
    text: String
) {
    // Centered because a long full name can wrap onto several lines under the avatar.
    Text(
        text = text,
        style = AppTheme.typography.heading2,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun TopBar(
    onClick: () -> Unit
) {
    // The transparent container lets the scaffold's background show through behind the close icon.
    ToolBar(
        startIconRes = PremiseUserInfoIcons.closeIcon,
        onStartClick = onClick,
        containerColor = Color.Transparent
    )
}

@Composable
private fun BigAvatar(
    avatarUrl: String?
) {
    Avatar(
        imageUrl = avatarUrl,
        size = AvatarSize.LARGEST,
    )
}

@Composable
private fun ShowDeleteUserDialog(
    fullname: String,
    onDeleteClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The dialog icon is passed in but hidden by showIcon = false. The headline is a string
    // resource, and the message is built from the user's name.
    InfoPageScaffold(
        imageRes = PremiseUserInfoIcons.dialogIcon,
        headline = ComposeTextContainer.ResContainer(RangeUi.deleteUserTitle),
        message = { DeleteUserDialogDescription(fullname) },
        bottomBar = { modifier ->
            Column(
                modifier = modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(RangeUi.deleteButton),
                    style = ButtonStyle.ERROR,
                    size = ButtonSize.LARGE,
                    onClick = onDeleteClick
                )
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(RangeUi.closeButton),
                    style = ButtonStyle.TERTIARY,
                    size = ButtonSize.LARGE,
                    onClick = onCloseClick
                )
            }
        },
        showIcon = false
    )
}

@Composable
private fun DeleteUserDialogDescription(
    text: String
) {
    // The user's name is highlighted, followed by the confirmation text
    val description = buildAnnotatedString {
        // The span overrides only the name's color. The appended description falls back to the
        // secondaryText color set on the Text below.
        withStyle(SpanStyle(color = AppTheme.colors.primaryText)) {
            append(text)
        }
        // Appended directly after the name with no separator, so any space between them must come
        // from the resource string itself.
        append(stringResource(RangeUi.deleteUserDescription))
    }

    Text(
        text = description,
        color = AppTheme.colors.secondaryText,
        style = AppTheme.typography.bodyLarge,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun ContactShimmer() {
    // One placeholder is 64dp tall plus an 8dp gap, roughly the size of a ContactCell with its top
    // padding.
    SpacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp),
        brush = ThemeShapes.sheet,
    )
    VerticalSpacer(8.dp)
}

@Composable
private fun ScreenData(
    paddingValues: PaddingValues,
    userInfo: UserInfoState,
    onPhoneClick: (String?) -> Unit,
    onEmailClick: (String?) -> Unit
) {
    // The fixed 20dp padding and the scaffold's paddingValues stack. Scrolling is applied after
    // both, so the scrollable area sits inside the two paddings.
    Column(
        modifier = Modifier
            .padding(20.dp)
            .padding(paddingValues)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BigAvatar(avatarUrl = userInfo.avatarUrl)
        VerticalSpacer(12.dp)
        Title(userInfo.fullname)
        VerticalSpacer(8.dp)
        Subtitle(userInfo.roleName)
        VerticalSpacer(20.dp)

        // The phone row is always present. It passes the formatted number, not
        // userInfo.phoneNumber, to onPhoneClick, because ContactCell hands its displayed value to
        // the callback.
        ContactCell(
            title = stringResource(RangeUi.phoneTitle),
            value = PhoneFormatter.formatPhoneNumber(userInfo.phoneNumber),
            icon = PremiseUserInfoIcons.phoneIcon,
            onClick = onPhoneClick
        )

        // The email row appears only when an email exists. A null email drops the row entirely
        // instead of showing an empty cell.
        userInfo.email?.let {
            ContactCell(
                title = stringResource(RangeUi.emailTitle),
                value = it,
                icon = PremiseUserInfoIcons.emailIcon,
                onClick = onEmailClick
            )
        }
    }
}

@Composable
private fun ContactCell(
    title: String,
    value: String?,
    @DrawableRes icon: Int,
    onClick: (String?) -> Unit,
) {
    // Modifier order matters here. The top padding lies outside the click area, while the
    // background and the 12dp inner padding lie inside it, so the whole shaded box reacts to taps.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .clickable { onClick(value) }
            .background(AppTheme.colors.surface)
            .padding(12.dp)
    ) {
        // Weight 1f lets the text column take the remaining width, which pushes the small icon
        // avatar to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.caption
            )
            Text(
                text = value ?: "",
                style = AppTheme.typography.bodyLarge
            )
        }
        Avatar(
            size = AvatarSize.SMALL,
            icon = ComposeIconContainer.ResContainer(icon)
        )
    }
}

@Composable
private fun DeleteUserCell(
    onClick: () -> Unit
) {
    // Padding comes after clickable, so the 20dp margin is part of the touch target across the
    // full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The shared delete icon is tinted with the error color to match the red label.
        Image(
            painter = painterResource(PremiseUserInfoIcons.deleteIcon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.error)
        )
        Text(
            text = stringResource(RangeUi.deleteUser),
            color = AppTheme.colors.error,
            style = AppTheme.typography.bodyMedium
        )
    }
}


@Composable
private fun ScreenShimmer() {
    // Mirrors ScreenData's layout so content doesn't jump when loading ends. The 120dp circle
    // stands for the avatar, 200x50 for the title and 100x20 for the role, with the same 12/8/20dp
    // gaps.
    Column(
        modifier = Modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SpacerShimmer(
            width = 120.dp,
            height = 120.dp,
            brush = CircleShape
        )

        VerticalSpacer(12.dp)

        SpacerShimmer(
            width = 200.dp,
            height = 50.dp,
            brush = ThemeShapes.sheet
        )

        VerticalSpacer(8.dp)

        SpacerShimmer(
            width = 100.dp,
            height = 20.dp,
            brush = ThemeShapes.sheet
        )

        VerticalSpacer(20.dp)

        // Two placeholders, matching the phone and email rows a loaded screen can show.
        repeat(2) {
            ContactShimmer()
        }
    }
}

@Composable
private fun PremiseUserInfo(
    state: ScreenState,
    onPhoneClick: (String?) -> Unit,
    onEmailClick: (String?) -> Unit,
    onDeleteClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    val data = state.state
    // Without data, the delete option stays hidden. For example, a null state yields false here,
    // so the bottom stack renders empty.
    val canDisabled = data?.canDisabled ?: false

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            TopBar(
                onClick = onCloseClick
            )
        },
        bottomBar = {
            BottomStack(
                content = {
                    if (canDisabled) {
                        DeleteUserCell(onDeleteClick)
                    }
                }
            )
        },
        backgroundColor = AppTheme.colors.transparent,
        content = { paddingValues ->
            if (state.loading) {
                ScreenShimmer()
            } else if (data != null) {
                ScreenData(
                    paddingValues = paddingValues,
                    userInfo = data,
                    onPhoneClick = onPhoneClick,
                    onEmailClick = onEmailClick
                )
            }
        }
    )
}

@Composable
fun PremiseUserInfoUi(
    viewModel: PremiseUserInfoViewModel
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val data = uiState.state
    // Falls back to an empty name so the dialog can still be composed before data arrives.
    val fullname = data?.fullname ?: ""
    // Held in plain remember, so it belongs to this composition. Only the delete cell sets it to
    // true here.
    var deleteDialogShown by remember { mutableStateOf(false) }

    PremiseUserInfo(
        state = uiState,
        onPhoneClick = { viewModel.callPhone(it.orEmpty()) },
        onEmailClick = { viewModel.sendEmail(it.orEmpty()) },
        onDeleteClick = { deleteDialogShown = true },
        onCloseClick = viewModel::goBack
    )

    // Shown in addition to the screen rather than in its place, so the screen stays composed
    // underneath.
    if (deleteDialogShown) {
        ShowDeleteUserDialog(
            fullname = fullname,
            onDeleteClick = viewModel::refreshUsers,
            onCloseClick = viewModel::goBack
        )
    }
}
