/*
 * Takes the pending picture or video file from the view model, clearing its source, and uploads it
 * with a 5 MiB cap for pictures or 100 MiB otherwise, routing the result to onUploadResult.
 */
package app.chat

import java.io.File

internal suspend fun cacheLimitSuspendLambda(kind: AttachmentKind, viewModel: ChatViewModel) {
    val sizeLimit: Long
    if (kind == AttachmentKind.PICTURE) {
        sizeLimit = 5L * 1024L * 1024L
    } else {
        sizeLimit = 100L * 1024L * 1024L
    }

    val source = if (kind == AttachmentKind.PICTURE) {
        viewModel.pictureSource
    } else {
        viewModel.videoSource
    }

    var file: File? = source.value
    // Clear the pending source atomically before uploading.
    if (kind == AttachmentKind.PICTURE) {
        val pictureSource = viewModel.pictureSource

        // Retries with the latest value until the swap to null succeeds, so the uploaded file is
        // exactly the one cleared; it may be null.
        while (!pictureSource.compareAndSet(file, null)) {
            file = pictureSource.value
        }
    } else {
        val videoSource = viewModel.videoSource

        while (!videoSource.compareAndSet(file, null)) {
            file = videoSource.value
        }
    }

    val attachmentsController = viewModel.attachmentsController
    attachmentsController.uploadFile(kind, file, sizeLimit) { uploadedKind, result ->
        viewModel.onUploadResult(uploadedKind, result)
    }
}
