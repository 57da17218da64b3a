package app.filequeue

import app.uikit.ComposeTextContainer
import errors.FileErrorType
import resources.AppStrings
import ui.fileupload.DocumentItemAttributes
import ui.fileupload.FileUploadInfo

/**
 * Adds a file that failed to the documents step's list: the item carries the reason as its status
 * text, and its name serves as its path, so removing it finds it.
 */
object FileListEditor {
    fun addFile(files: MutableList<FileUploadInfo>, name: String, error: FileErrorType) {
        val text = when (error) {
            FileErrorType.FILE_SIZE_ERROR -> AppStrings.fileSizeError
            FileErrorType.FILE_TYPE_ERROR -> AppStrings.fileTypeError
            FileErrorType.OTHER_ERROR -> AppStrings.fileOtherError
        }
        files.add(FileUploadInfo(null, name, false, 0, name, DocumentItemAttributes.TextStatus(ComposeTextContainer.ResContainer(text))))
    }
}
