/*
 * Shows a sheet of three options that open the system multi-image picker, take a photo with the
 * camera, or dismiss the dialog. The dialog gets a tag-scoped view model and routes both
 * launchers' results to it. It closes itself once the view model's state reports isEventSent. The
 * camera path checks the CAMERA permission and requests it when missing. It then creates a cache
 * file URI and passes it to the view model before launching TakePicture, so the view model already
 * holds the URI when the Boolean result arrives.
 */
package app.imagesource

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.OptionText
import java.io.File
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import resources.R
import theme.AppTheme

@Composable
internal fun ImageSourceDialogUi(tag: String, onDismiss: () -> Unit) {
    // The tag goes to the view model as a Koin parameter, and the view model uses it to pick the
    // holder that receives the result.
    val viewModel = getViewModel<ImageSourceViewModel>(parameters = { parametersOf(tag) })
    val state = viewModel.state.collectAsStateWithLifecycle().value

    val context = LocalContext.current
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(),
        onResult = viewModel::onImagesSelected
    )
    val cameraLauncher =
        rememberCameraLauncher(context, viewModel::onCameraRequired, viewModel::onCameraResult)

    // Keyed on isEventSent, so the effect runs again when the flag flips. The dialog therefore
    // closes only after a result was delivered, not after a failed camera shot or an empty
    // selection.
    LaunchedEffect(state.isEventSent) {
        if (state.isEventSent) onDismiss()
    }

    // onCamera opens the picker limited to images, onDocuments runs the camera flow, and onGallery
    // dismisses. PhotoSourceOptions binds these to the gallery, camera and cancel labels
    // respectively.
    ImageSourceBox(
        onCamera = {
            val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            photoPickerLauncher.launch(request)
        },
        onDocuments = cameraLauncher,
        onGallery = onDismiss
    )
}

@Composable
private fun rememberCameraLauncher(
    context: Context,
    onCameraRequired: (Uri) -> Unit,
    onCameraResult: (Boolean) -> Unit
): () -> Unit {
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = onCameraResult
    )
    // If permission is denied, onCameraResult receives false; the view model only logs this, so
    // the dialog stays open.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) context.launchCamera(cameraLauncher, onCameraRequired)
            else onCameraResult(false)
        }
    )

    // Permission is checked at click time, so when it is already granted the request dialog is
    // skipped and the camera starts at once.
    return {
        if (context.hasCameraPermission()) context.launchCamera(cameraLauncher, onCameraRequired)
        else permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}

@Composable
private fun ImageSourceBox(
    shape: Shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    onCamera: () -> Unit,
    onDocuments: () -> Unit,
    onGallery: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape)
    ) {
        PhotoSourceOptions(onCamera, onDocuments, onGallery)
    }
}

@Composable
private fun PhotoSourceOptions(onCamera: () -> Unit, onDocuments: () -> Unit, onGallery: () -> Unit) {
    Column(
        modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface)
                .padding(horizontal = dimensionResource(R.dimen.options_horizontal_padding), vertical = 20.dp)
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        OptionText(
            Modifier.clickable(onClick = onDocuments),
            stringResource(R.string.image_source_camera)
        )

        OptionText(
            Modifier.clickable(onClick = onCamera),
            stringResource(R.string.image_source_gallery)
        )

        OptionText(
            Modifier.clickable(onClick = onGallery),
            stringResource(R.string.image_source_cancel)
        )
    }
}

/**
 * Order matters: TakePicture reports only a Boolean, so the URI must be stored via
 * onCameraRequired before launching, because the view model reads that stored URI in its result
 * handler.
 */
private fun Context.launchCamera(
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    onCameraRequired: (Uri) -> Unit
) {
    val photoUri = createCameraPhotoUri()
    onCameraRequired(photoUri)
    cameraLauncher.launch(photoUri)
}

private fun Context.createCameraPhotoUri(): Uri {
    // Photos are placed under cacheDir/camera_photos, and the directory is created on first use.
    val photoDirectory = File(cacheDir, "camera_photos")

    if (!photoDirectory.exists()) {
        photoDirectory.mkdirs()
    }

    // The millisecond timestamp gives each shot its own name, e.g. photo_123456.jpg. The file is
    // not created here; the camera app writes into it through the URI.
    val photoFile = File(photoDirectory, "photo_${System.currentTimeMillis()}.jpg")

    // The package name is used as the authority, so a FileProvider with that authority must be
    // declared in the manifest; otherwise getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(this, packageName, photoFile)
}

/**
 * Uses ContextCompat so the check works the same on all API levels, comparing against
 * PERMISSION_GRANTED.
 */
private fun Context.hasCameraPermission(): Boolean {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
}
