/*
 * Carries out checklist actions over the checklist repository and an attachment source. Loading
 * waits for the first non-null category and lays any saved draft over it. Syncing writes the final
 * data into the category, deletes files that are no longer referenced, then clears the stored file
 * paths and the draft. Picked attachments are first copied into a cache that accepts only images
 * up to a given size.
 */
package app.checklist

import android.net.Uri
import app.checklist.mapping.toChecklistItem
import app.checklist.model.Attachment
import app.checklist.model.ChecklistDetailData
import checklist.flow.ChecklistRepository
import source.AttachmentSource
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ChecklistRepositoryImpl(
    private val checklistRepository: ChecklistRepository,
    private val attachmentsHelper: AttachmentSource,
) : ChecklistActions {

    /**
     * Resolves the uri's path to a local file and deletes it if it exists; a uri with no path does
     * nothing.
     */
    private fun deleteFile(filePath: String) {
        val uri = Uri.parse(filePath)
        val filePathFromUri = uri.path
        if (filePathFromUri != null) {
            val file = File(filePathFromUri)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Emits exactly one value and then completes, so later category changes are not delivered. It
     * suspends until a non-null category arrives.
     */
    override fun observeChecklist(id: String): Flow<ChecklistDetailData> = flow {
        val category = checklistRepository.observeCategoryRemarks(id).filterNotNull().first()
        val draft = checklistRepository.getDraft(id)
        emit(
            if (draft != null) {
                ChecklistMapper.withDraft(category.toChecklistItem(), draft, id)
            } else {
                category.toChecklistItem()
            },
        )
    }

    override suspend fun saveDraft(data: ChecklistDetailData) {
        checklistRepository.saveDraft(ChecklistMapper.toDraft(data))
    }

    override suspend fun syncChecklist(data: ChecklistDetailData) {
        // The category and draft are read before the update because the diff compares their old
        // file lists with the attachments being saved.
        val category = checklistRepository.observeCategoryRemarks(data.id).filterNotNull().first()
        val draft = checklistRepository.getDraft(data.id)

        val attachedFiles = category.detail.filePaths.orEmpty()
        val currentAttachments = data.attachments.map { it.uri }
        val draftAttachments = draft?.attachments.orEmpty()

        // For example, stored files [a, b], draft files [b, c] and current [b] delete a and c,
        // while b is kept; distinct stops c from being deleted twice if both lists hold it.
        val repositoryDiff = attachedFiles.filterNot { it in currentAttachments }
        val draftsDiff = draftAttachments.filterNot { it in currentAttachments }

        checklistRepository.updateCategory(data.id) { current ->
            ChecklistMapper.applyToCategory(current, data, currentAttachments)
        }

        // Delete removed files
        (repositoryDiff + draftsDiff).distinct().forEach(::deleteFile)
        checklistRepository.clearFilePaths(data.id)
        checklistRepository.clearDraft(data.id)
    }

    override suspend fun clearDraft(id: String) {
        checklistRepository.clearDraft(id)
    }

    override suspend fun resetChecklist(id: String) {
        checklistRepository.clearDraft(id)
        // The draft is cleared before the category resets itself. Attachment files on disk are not
        // deleted here.
        checklistRepository.updateCategory(id) { it.reset() }
    }

    override suspend fun removeAttachment(id: String, attachmentId: String) {
        checklistRepository.deleteAttachment(id, attachmentId)
    }

    override suspend fun copyAttachment(
        id: String,
        attachment: Attachment,
        size: Long,
    ): Attachment {
        val source = Uri.parse(attachment.uri)
        // The copy is limited to size bytes and image MIME types. The returned attachment keeps
        // its id and swaps only its uri for the one the source gives for the cached file.
        val file = attachmentsHelper.cacheAttachment(
            uri = source,
            maxBytes = size,
            allowedMimeTypes = allowedMimeTypes,
        )
        return attachment.copy(
            uri = attachmentsHelper.getUriForFile(file).toString(),
        )
    }

    /**
     * This is set when the object is built, so it is ready before copyAttachment can run, even
     * though it is declared below it.
     */
    private val allowedMimeTypes = setOf("image/*")
}
