/*
 * Renders the user-data settings screen in Compose: a toolbar, a tappable avatar and a column of
 * user fields, all drawn from the view model's uiState flow. The view model drives side effects
 * through its events flow. A LaunchedEffect passes each event to handleEvent, which either calls
 * back into the view model or starts one of two result launchers registered during composition.
 * Images returned by either launcher go back to the view model through uploadAvatar, with a flag
 * telling which launcher produced them. While uiState reports loading, the fields show shimmer
 * placeholders and the avatar shimmers.
 */
package usersettings.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.settings.userdata.SettingsUserDataViewModel
import app.userstate.ScreenState
import app.userstate.ScreenStatus
import app.settings.userdata.SettingsDrawables
import app.settings.userdata.SettingsStrings
import app.format.PhoneFormatter
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import com.github.dhaval2404.imagepicker.ImagePicker
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme
import ui.theme2.themeShapes
import uikit.composition.VerticalSpacer
import uikit.composition.shimmer
import uikit.composition.spacerShimmer
import uikit.composition.toolBarWithTitles
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

@Composable
fun SettingsUserDataUi(
    viewModel: SettingsUserDataViewModel = getViewModel()
) {
    // collectAsState recomposes the screen on each new uiState value, and the delegate makes every
    // read below see the latest one.
    val uiState by viewModel.uiState.collectAsState()

    // The host must be a FragmentActivity because ImagePicker.with is given it; any other context
    // makes this cast throw a ClassCastException.
    val owner = LocalContext.current as FragmentActivity

    // Launchers are registered during composition so they survive recomposition. The photo picker
    // hands back null when the user backs out, and then nothing is uploaded.
    val launcherImageFromUri = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        uri?.let { viewModel.uploadAvatar(it, true) }
    }

    // Only RESULT_OK is handled, so a cancelled capture is ignored. A result with no data Intent,
    // or an Intent with no Uri, also uploads nothing.
    val launcherImagePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val fileUri = result.data?.data
                fileUri?.let { viewModel.uploadAvatar(it, false) }
            }
        }
    }

    // The constant key starts this collection once when the screen enters composition and cancels
    // it when the screen leaves, so recomposition does not collect events twice. map is used only
    // for its side effect; launchIn in this effect's scope is what actually collects the flow.
    LaunchedEffect(null) {
        viewModel.events.map {
            handleEvent(
                activity = owner,
                status = it,
                launcherImagePicker = launcherImagePicker,
                launcherImageFromUri = launcherImageFromUri,
                removeAvatar = viewModel::deleteAccount
            )
        }.launchIn(this)
    }

    // The scaffold's inner padding is applied first, so the scrolled content sits below the
    // toolbar and inside the system bars. A further 20dp is then added around it.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            Toolbar(onBackClick = viewModel::navigateBack)
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The avatar is placed before the fields in the column, so it always sits at the
                // top of the scrolled content.
                MainAvatar(uiState, viewModel::updateImageSourceDialog)

                DataFields(
                    state = uiState,
                    onEditName = viewModel::clearUserData,
                    onEditPhone = viewModel::openNameEdit,
                    onEmail = viewModel::onEmailClick
                )
            }
        },
    )
}

@Composable
private fun Toolbar(
    onBackClick: () -> Unit
) {
    toolBarWithTitles(
        navigationIcon = SettingsDrawables.toolbar_back_icon,
        title = stringResource(SettingsStrings.settings_title),
        titleStyle = AppTheme.typography.title,
        onBackClick = onBackClick
    )
}

/**
 * Turns one ScreenStatus from the events flow into an action and runs inside the LaunchedEffect
 * coroutine. The launchers it receives must already be registered, which holds because they are
 * created before the effect starts. Success is the only status that does nothing.
 */
private fun handleEvent(
    activity: FragmentActivity,
    status: ScreenStatus,
    launcherImagePicker: ActivityResultLauncher<Intent>,
    launcherImageFromUri: ActivityResultLauncher<PickVisualMediaRequest>,
    removeAvatar: () -> Unit
) {
    when (status) {
        is ScreenStatus.Empty -> {
            removeAvatar.invoke()
        }
        is ScreenStatus.Error -> {
            // the picker's intent is not used, the system photo picker is launched instead
            ImagePicker.with(activity)
                .compress(1024)
                .galleryOnly()
                .createIntent {
                    // The request limits the system picker to images, and the chosen Uri arrives
                    // in launcherImageFromUri's callback above.
                    launcherImageFromUri.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
        }
        is ScreenStatus.Loading -> {
            ImagePicker.with(activity)
                .compress(1024)
                .cameraOnly()
                .createIntent {
                    // The intent built by ImagePicker is launched as is, and its result reaches
                    // launcherImagePicker's callback, which uploads the returned Uri.
                    launcherImagePicker.launch(it)
                }
        }
        is ScreenStatus.Success -> {
            // do nothing
        }
    }
}

@Composable
private fun ShimmerItem() {
    // Each placeholder mimics one field: a short 16dp bar stands in for the label and a wider 24dp
    // bar for the value.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        spacerShimmer(
            width = 100.dp, height = 16.dp,
            shape = themeShapes.sheetShape.shimmer
        )

        spacerShimmer(
            width = 200.dp, height = 24.dp,
            shape = themeShapes.sheetShape.shimmer
        )
    }
}

@Composable
private fun DataFields(
    state: ScreenState,
    onEditName: () -> Unit,
    onEditPhone: (String) -> Unit,
    onEmail: (String) -> Unit
) {
    val userData = state.state
    val surname = userData?.surname
    val middleName = userData?.middleName

    // Null parts are dropped before joining, so surname S, name N and no middle name give "S N".
    // With no user data the result is an empty string, not null.
    val name = listOfNotNull(surname, userData?.name, middleName).joinToString(" ")
    // Falls back to an empty string so the phone click handler always has something to format,
    // even when the field itself shows nothing.
    val phone = userData?.phone ?: ""

    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // While loading, three placeholders stand in for all the fields, including email.
        if (state.loading) {
            repeat(3) {
                ShimmerItem()
            }
        } else {
            EditableField(
                text = name,
                label = stringResource(SettingsStrings.full_name_label)
            ) {
                onEditName()
            }

            // The text is null when there is no phone. EditableField then falls back to its action
            // text, which is also null here, so an empty line is shown.
            EditableField(
                text = userData?.phone?.let { PhoneFormatter.formatPhoneNumber(it) },
                label = stringResource(SettingsStrings.phone_label)
            ) {
                onEditPhone(PhoneFormatter.formatPhoneNumber(phone))
            }

            // When no email is set, the email row is left out entirely rather than shown empty.
            userData?.email?.let {
                EditableField(
                    text = it,
                    label = stringResource(SettingsStrings.email_label),
                    clickable = false,
                    action = stringResource(SettingsStrings.agreement_header),
                    onClick = {
                        onEmail(it)
                    }
                )
            }
        }
    }
}

/**
 * The label sits above the value on the left. The edit icon, and with it onClick, appears only
 * when clickable is true.
 */
@Composable
private fun EditableField(
    text: String?,
    label: String,
    clickable: Boolean = false,
    action: String? = null,
    onClick: () -> Unit
) {
    Row {
        // weight(1f) gives the text column all the width the optional icon does not need, which
        // pushes the icon to the end of the row.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = label,
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary
            )
            // the action text stands in for a missing value
            Text(
                text = text ?: action ?: "",
                style = AppTheme.typography.body
            )
        }

        if (clickable) {
            Image(
                painter = painterResource(SettingsDrawables.edit_settings_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Bottom)
                    .clickable { onClick.invoke() }
            )
        }
    }
}

@Composable
private fun MainAvatar(
    state: ScreenState,
    onClick: () -> Unit
) {
    val userData = state.state

    Column(
        modifier = Modifier.Companion.fillMaxWidth()
    ) {

        val defaultAvatarColor = AppTheme.colors.primary
        val emptyAvatarBack = AppTheme.colors.background

        // The avatar receives both the image URL and the name parts. The same tap calls onClick
        // whether or not an image is set, and a circular shimmer runs while the screen is loading.
        Avatar(
            size = AvatarSize.LARGEST,
            imageUrl = userData?.imageUrl,
            iconTint = defaultAvatarColor,
            backgroundColor = emptyAvatarBack,
            name = userData?.name,
            family = userData?.surname,
            icon = ComposeIconContainer.ResContainer(
                SettingsDrawables.edit_avatar_icon
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable {
                    onClick.invoke()
                }
                .shimmer(state.loading, shape = CircleShape)
        )

        // Keeps 12dp between the avatar and the first field.
        VerticalSpacer(12.dp)

    }
}
