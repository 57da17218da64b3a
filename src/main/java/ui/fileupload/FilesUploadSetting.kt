package ui.fileupload

import f1.d_2

/**
 * Private to this file. It holds one upload section's content and callbacks.
 */
private data class FilesUploadSetting(
    val title: d_2,
    val description: String?,
    val onUploadButtonClick: () -> Unit,
    val files: List<FileUploadInfo>,
    val onFileStatusClick: (FileUploadInfo?) -> Unit,
    val onFileImageClick: (FileUploadInfo) -> Unit,
    val headerType: HeaderType
)
