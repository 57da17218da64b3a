/*
 * Converts checklist details between the data model and the screen model, and builds attachment
 * entries for newly picked photos. Loaded attachments start as Uploaded and new ones as Uploading.
 * Saving maps the screen model back, with each URI stored as a string.
 */
package app.checklist2

import android.net.Uri
import app.checklist.model.Attachment
import app.checklist.model.ChecklistDetailData

// region МАППЕРЫ

internal fun List<PhotoAttachment>.toAttachmentDtos(): List<Attachment> {
    return map { attachment -> attachment.toAttachmentDto() }
}

internal fun PhotoAttachment.toAttachmentDto(): Attachment {
    return Attachment(id = id, uri = uri.toString())
}

/**
 * attachmentSizeLimit and saveButtonState are not passed on to the data model.
 */
internal fun ChecklistDetailContentUi.toDetailDto(): ChecklistDetailData {
    val attachments: List<Attachment> = this.attachments.toAttachmentDtos()
    return ChecklistDetailData(
        id = id,
        title = title,
        problemList = problems,
        isCustomProblemSelected = isCustomProblemSelected,
        customProblemText = customProblemText,
        attachments = attachments,
        commentText = commentText
    )
}

internal fun List<Attachment>.toPhotoAttachments(): List<PhotoAttachment> {
    // Every stored attachment counts as already uploaded, and its URI string is parsed back with
    // Uri.parse.
    return map { PhotoAttachment(id = it.id, uri = Uri.parse(it.uri), state = PhotoAttachmentState.Uploaded) }
}

/**
 * Ids are the given id plus a running index, so id "c1", startIndex 2 and three URIs give c1_2,
 * c1_3 and c1_4.
 */
internal fun List<Uri>.toPhotoAttachmentsWithIds(
    id: String,
    startIndex: Int
): List<PhotoAttachment> = mapIndexed { idx, uri ->
    PhotoAttachment(
        id = "${id}_${startIndex + idx}",
        uri = uri,
        state = PhotoAttachmentState.Uploading
    )
}

internal fun ChecklistDetailContentUi.toContentState(): ChecklistDetailState.Content {
    return ChecklistDetailState.Content(this)
}

internal fun ChecklistDetailData.toDetailUi(
    attachmentSizeLimit: Long
): ChecklistDetailContentUi {
    // The custom option is marked selected whenever its text is non-blank, not read from the
    // data's own flag; the size limit comes from the caller and the button starts Idle.
    return ChecklistDetailContentUi(
        id = id,
        title = title,
        problems = problemList,
        isCustomProblemSelected = customProblemText.isNotBlank(),
        customProblemText = customProblemText,
        attachmentSizeLimit = attachmentSizeLimit,
        attachments = attachments.toPhotoAttachments(),
        commentText = commentText,
        saveButtonState = SaveButtonState.Idle
    )
}

// endregion
