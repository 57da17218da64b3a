package ui.fileupload

import androidx.compose.ui.text.AnnotatedString

/**
 * FilesUploadField hands it to its parts through a composition local. It holds one upload section's content and callbacks.
 */
data class FilesUploadSetting(
    val title: AnnotatedString,
    val description: String?,
    val onUploadButtonClick: () -> Unit,
    val files: List<FileUploadInfo>,
    val onFileStatusClick: (FileUploadInfo) -> Unit,
    val onFileImageClick: (FileUploadInfo) -> Unit,
    val headerType: HeaderType
)
