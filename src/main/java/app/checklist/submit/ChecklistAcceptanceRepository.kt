/*
 * Submits the acceptance result of the selected checklist block for the selected property.
 * submitAcceptance reads the block, the property id and the stored checklist id. It then makes
 * sure every attached file has a server file number, uploading any that lack one and recording
 * them through ImageUploadDao. Only then does it build the request, because the request refers to
 * files by those numbers. The request is sent under a stored or new idempotency key, and local
 * checklists are cleared and re-synced only after the send returns.
 */
package app.checklist.submit

import android.net.Uri
import app.checklist.db.ImageUploadDao
import source.AttachmentSource
import app.api.ClientApi
import app.checklist.db.PropertyDao
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.checklist.WelbeTia
import checklist.flow.ChecklistRepository
import com.beldevia.data.model.db.ImageUploadDb
import com.beldevia.data.model.domain.checklist.WelbeTiaType
import com.beldevia.data.model.domain.checklist.ChecklistBlock
import com.beldevia.data.model.domain.checklist.ChecklistCategory
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.mappers.toNt
import com.beldevia.data.model.network.checklists.AcceptanceDataItemNt
import com.beldevia.data.model.network.checklists.AcceptanceProblemNt
import com.beldevia.data.model.network.checklists.AcceptanceRequestNt
import com.beldevia.feature.screens.checklist.main.data.repository.ChecklistFileUploadException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.InputStream
import java.util.UUID
import kotlin.io.readBytes

class ChecklistAcceptanceRepository(
    private val api: ClientApi,
    private val checklistRepository: ChecklistRepository,
    private val premiseRepository: PropertyDao,
    private val imageUploadDao: ImageUploadDao,
    private val attachmentsHelper: AttachmentSource
) : ChecklistAcceptanceSource {

    override suspend fun submitAcceptance(): WelbeTia {
        val block = checklistRepository.getSelectedChecklistBlock()
            ?: error("Selected checklist not found")

        // A missing property throws PremiseNotSelectedException, while a missing block or
        // checklist id fails through error() with an IllegalStateException.
        val propertyId = premiseRepository.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
        val checklistId = checklistRepository.getStoredChecklistId(propertyId)
            ?: error("Selected checklist ID not found")

        val fileNumbers = loadUploadedFileNumbers(block, propertyId)
        val request = buildAcceptanceRequest(block, propertyId, checklistId, fileNumbers)
        // The key is found or created right before sending, so a retry that finds a stored key
        // sends the same value again.
        val saved = api.sendAcceptanceResults(getOrCreateChecklistId(propertyId, checklistId), request)

        // These run only if sendAcceptanceResults returns; if it throws, local checklists stay as
        // they were.
        checklistRepository.clearChecklists(propertyId)
        checklistRepository.syncPremiseChecklists()

        return saved.toDomain()
    }

    private fun buildAcceptanceRequest(
        block: ChecklistBlock,
        propertyId: String,
        checklistId: String,
        fileNumbers: Map<String, Int>
    ): AcceptanceRequestNt {
        // Every result other than ACCEPT_WITH_REMARKS is sent as ACCEPT_WITHOUT_REMARKS.
        val resultType = if (block.getResult() == ChecklistBlock.Result.ACCEPT_WITH_REMARKS)
            WelbeTiaType.ACCEPT_WITH_REMARKS
        else
            WelbeTiaType.ACCEPT_WITHOUT_REMARKS

        return AcceptanceRequestNt(
            checklistId = checklistId,
            premiseId = propertyId,
            result = resultType.toNt(),
            data = block.items.map { it.toAcceptanceDataItem(fileNumbers) }
        )
    }

    // Reuses the stored acceptance id for this checklist, or generates and stores a new one.
    private suspend fun getOrCreateChecklistId(propertyId: String, checklistId: String): String {
        return checklistRepository.findIdempotencyKey(propertyId, checklistId)
            ?: UUID.randomUUID().toString().also {
                checklistRepository.saveIdempotencyKey(checklistId, it)
            }
    }

    private fun ChecklistCategory.toAcceptanceDataItem(
        fileNumbers: Map<String, Int>
    ): AcceptanceDataItemNt {
        // Only REMARK categories carry a problem. Empty lists and blank strings become null, and a
        // path with no entry in fileNumbers is silently dropped by mapNotNull.
        val problem = if (fillState == ChecklistCategory.FillState.REMARK) {
            val detail = this.detail
            AcceptanceProblemNt(
                checkedIds = detail.remarks.filter { it.checked }.map { it.id }.ifEmpty { null },
                additionalProblem = detail.additionalInfo?.takeUnless { it.isBlank() },
                files = detail.filePaths?.mapNotNull { fileNumbers[it] }?.ifEmpty { null },
                comment = detail.comment?.takeUnless { it.isBlank() }
            )
        } else null

        return AcceptanceDataItemNt(id = categoryId, problem = problem)
    }

    // Uploads files not yet recorded for the property, then returns local URI -> server file number.
    private suspend fun loadUploadedFileNumbers(
        block: ChecklistBlock,
        propertyId: String
    ): Map<String, Int> {
        // distinct() uploads a file shared by two categories only once; its row then takes the
        // first matching category.
        val filePaths = block.items.flatMap { it.detail.filePaths ?: emptyList() }.distinct()
        // Rows are looked up by property id, keyed by local URI.
        val stored = imageUploadDao.findByPath(propertyId).associate { it.localUri to it.fileNumber }
        val missing = filePaths.filterNot { it in stored }
        if (missing.isNotEmpty()) uploadFilesAndSaveImages(missing, block, propertyId)
        // Re-reading after the upload picks up the new rows. For example, with paths a and b,
        // stored {a→5} and an upload returning [9], the result is {a→5, b→9}.
        return imageUploadDao.findByPath(propertyId).associate { it.localUri to it.fileNumber }
    }

    private suspend fun uploadFilesAndSaveImages(
        paths: List<String>,
        block: ChecklistBlock,
        propertyId: String
    ) {
        // Results are matched to paths by index, so they must come back in request order. If there
        // are fewer results, rows for earlier paths are already inserted before the exception is
        // thrown.
        val response = api.uploadImageArray(paths.map(::toFilePart).toTypedArray())
        paths.forEachIndexed { index, uri ->
            val fileNumber = response.results.getOrNull(index)?.id
                ?: throw ChecklistFileUploadException("Server returned no file number for: $uri")
            val categoryId = findCategoryIdForFilePath(block, uri)
                ?: throw ChecklistFileUploadException("No category ID for: $uri")
            imageUploadDao.insert(
                ImageUploadDb(
                    localUri = uri,
                    categoryId = categoryId,
                    premiseId = propertyId,
                    fileNumber = fileNumber
                )
            )
        }
    }

    /**
     * The whole file is read into memory. A null MIME type, name or stream aborts the batch before
     * anything is sent.
     */
    private fun toFilePart(path: String): MultipartBody.Part {
        val uri = Uri.parse(path)
        val mimeType = attachmentsHelper.resolveMimeType(uri)
            ?: throw ChecklistFileUploadException("Cannot determine MIME type for: $path")
        val fileName = attachmentsHelper.getDisplayName(uri)
            ?: throw ChecklistFileUploadException("Cannot determine file name for: $path")
        val bytes = attachmentsHelper.openInputStream(uri)?.use(InputStream::readBytes)
            ?: throw ChecklistFileUploadException("Cannot open input stream for: $path")

        // Every part uses the form field "images", and the server tells them apart only by their
        // position.
        return MultipartBody.Part.createFormData(
            "images", fileName, bytes.toRequestBody(mimeType.toMediaType())
        )
    }

    /**
     * Returns the first category, in block order, whose filePaths contains the path, or null if
     * none does.
     */
    private fun findCategoryIdForFilePath(block: ChecklistBlock, path: String): String? =
        block.items.firstOrNull { it.detail.filePaths?.contains(path) == true }?.categoryId
}
