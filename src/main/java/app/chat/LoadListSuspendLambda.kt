/*
 * Makes the matching camera source current if its permissions are already granted; otherwise it
 * requests them and proceeds only when the request succeeds. Pictures need camera permissions, and
 * other kinds need camera plus audio.
 */
package app.chat

import permissions.allGranted
import permissions.isSuccess

internal suspend fun loadListSuspendLambda(kind: AttachmentKind, viewModel: ChatViewModel) {
    val permissions = if (kind == AttachmentKind.PICTURE) {
        ChatViewModel.cameraPermissions
    } else {
        ChatViewModel.cameraAudioPermissions
    }

    if (allGranted(viewModel.permissionsController.getPermissionStatuses(permissions))) {
        viewModel.updateSourceFromAction(kind)
    } else {
        val permissionState = if (kind == AttachmentKind.PICTURE) {
            viewModel.cameraPermissionState
        } else {
            viewModel.cameraAudioPermissionState
        }

        if (isSuccess(permissionState.loadRequestWithDefaults())) {
            viewModel.updateSourceFromAction(kind)
        }
    }
}
