package documentinfo

import androidx.annotation.StringRes

internal data class DocumentInfoUi(
    val type: DocumentType,
    @StringRes val titleId: Int,
    val files: List<Any>
)
