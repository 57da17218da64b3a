/*
 * Describes one file in an upload list, with its current status.
 */
package ui.fileupload

data class FileUploadInfo(
    val id: Int?,
    val name: String,
    val isMediaFile: Boolean = false,
    val size: Int,
    val path: String,
    val status: DocumentItemAttributes
)
