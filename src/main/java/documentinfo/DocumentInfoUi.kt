/*
 * Pairs a document type and a title string resource with its uploaded file entries.
 */
package documentinfo

import androidx.annotation.StringRes
import ui.fileupload.FileUploadInfo

data class DocumentInfoUi(
    val type: DocumentType,
    @StringRes val titleId: Int,
    val files: List<FileUploadInfo>
)
