package app.checklist2

/** A photo of the category page: being copied in, copied (its uri is the app's file), or failed. */
sealed interface PhotoAttachmentState {
    data object Uploading : PhotoAttachmentState

    data object Uploaded : PhotoAttachmentState

    data object Failed : PhotoAttachmentState
}
