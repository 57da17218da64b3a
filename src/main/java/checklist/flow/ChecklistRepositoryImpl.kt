/*
 * Keeps the checklists of the selected premise in a local database, in step with the remote API,
 * and serves drafts, attachments and a banner status from that copy. DAO work runs on the IO
 * dispatcher. syncPremiseChecklists and observeProperty both hold checklistMutex while they choose
 * between the stored copy and a fresh download. refreshBannerStatus works out a status under
 * bannerMutex and publishes it in a state flow that observeBannerStatus exposes, and working it
 * out can itself start a checklist sync. Most writes resolve the premise through requireProperty,
 * which throws when none is selected, while the sync and banner paths return or fall back to Empty
 * instead.
 */
package checklist.flow

import storage.ChecklistDao
import app.checklist.db.ChecklistDraftDao
import app.checklist.db.ImageUploadDao
import app.checklist.db.PendingFileDeletionDao
import app.events.SystemTimeChangeMonitor
import app.events.isOlderThanOneHour
import app.api.ClientApi
import app.checklist.db.PropertyDao
import com.beldevia.data.exceptions.PremiseNotSelectedException
import logging.Logger
import android.net.Uri
import com.beldevia.data.model.db.ChecklistDraftDb
import com.beldevia.data.model.db.ChecklistDraftRemarkDb
import com.beldevia.data.model.db.ChecklistRemarkDb
import com.beldevia.data.model.db.PendingFileDeletionDb
import com.beldevia.data.model.db.PremiseChecklistWithTypes
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.checklist.ChecklistBlock
import com.beldevia.data.model.domain.checklist.ChecklistCategory
import com.beldevia.data.model.domain.checklist.ChecklistDraft
import com.beldevia.data.model.domain.checklist.ChecklistRemark
import com.beldevia.data.model.domain.checklist.PremiseChecklists
import com.beldevia.data.model.domain.main_page.ChecklistBannerStatus
import com.beldevia.data.model.mappers.toDb
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.mappers.toFlatDb
import com.beldevia.data.model.mappers.acceptanceservice.toBannerStatus
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ChecklistRepositoryImpl(
    private val dao: ChecklistDao,
    private val draftDao: ChecklistDraftDao,
    private val pendingFileDeletionDao: PendingFileDeletionDao,
    private val imageUploadDao: ImageUploadDao,
    private val premiseRepository: PropertyDao,
    private val api: ClientApi,
    private val systemTimeMonitor: SystemTimeChangeMonitor
) : ChecklistRepository {

    /**
     * Makes the check-then-download step in syncPremiseChecklists and observeProperty run one at a
     * time, so two callers cannot both delete and rewrite the same premise's rows at once.
     */
    private val checklistMutex = Mutex()
    /**
     * Holds the premise of the last banner computation; loadBannerStatus reads and writes it only
     * while refreshBannerStatus holds bannerMutex.
     */
    private var lastPremiseId: String? = null

    /**
     * Stays Empty until the first refreshBannerStatus call completes.
     */
    private val bannerStatus = MutableStateFlow<ChecklistBannerStatus>(ChecklistBannerStatus.Empty)
    private val bannerMutex = Mutex()

    /**
     * Collectors get the current value first, and a StateFlow skips a new value equal to the
     * previous one.
     */
    override fun observeBannerStatus(): Flow<ChecklistBannerStatus> = bannerStatus.asStateFlow()

    // Re-emits the stored checklists whenever they change or the system time changes.
    private fun observeBanner(premiseId: String): Flow<PremiseChecklists?> = dao.observeChecklistInfo(premiseId)
        .map { info -> info?.toDomain() }
        .distinctUntilChanged()
        .combine(
            systemTimeMonitor.timeChangeFlow().onStart { emit(Unit) },
        ) { info, _ -> info }.flatMapLatest { data -> flow { emit(data) } }

    /**
     * syncChecklists reads these keys back and passes them to toFlatDb, so a stored key is carried
     * into the rows written by a later download.
     */
    override suspend fun saveIdempotencyKey(checklistId: String, key: String) {
        withContext(Dispatchers.IO) {
            dao.replaceKey(checklistId, key)
        }
    }

    override suspend fun getStoredChecklistId(premiseId: String) = withContext(Dispatchers.IO) {
        dao.findChecklistId(premiseId)
    }

    /**
     * Loads every key of the premise and keeps the first whose checklistId matches; the result is
     * null when none matches.
     */
    override suspend fun findIdempotencyKey(premiseId: String, checklistId: String) = withContext(Dispatchers.IO) {
        dao.findIdempotencyKeys(premiseId).firstOrNull { it.checklistId == checklistId }?.idempotencyKey
    }

    /**
     * Attachment files are deleted from disk first, because getChecklistItems reads their paths
     * from the rows that deleteInfo removes further down.
     */
    override suspend fun clearChecklists(premiseId: String) {
        withContext(Dispatchers.IO) {
            getChecklistItems(premiseId).forEach { category ->
                category.detail.filePaths.orEmpty().forEach(::deleteLocalFile)
            }
            draftDao.clearPremiseDrafts(premiseId)
            pendingFileDeletionDao.findByUrl(premiseId)
            imageUploadDao.deleteByPath(premiseId)
            dao.deleteInfo(premiseId)
            dao.deletePremise(premiseId)
        }
    }

    /**
     * Returns the stored copy as a domain object, and rethrows the error it was given only when
     * nothing is stored for the premise.
     */
    private suspend fun loadPremiseOrRethrow(premiseId: String, error: Throwable) = dao.findInfo(premiseId)?.toDomain() ?: throw error

    private fun deleteLocalFile(uriString: String) {
        val path = Uri.parse(uriString).path ?: return
        val file = File(path)
        when {
            file.exists() -> file.delete()
            else -> Logger.warn("File \"$uriString\" already doesn't exist")
        }
    }

    /**
     * Does nothing when no premise is selected. With a stored copy, loadChecklists decides whether
     * to download again; without one, the checklists are always downloaded. The result is
     * discarded.
     */
    override suspend fun syncPremiseChecklists() {
        val premiseId = premiseRepository.selectedProperty()?.id ?: return
        checklistMutex.withLock {
            dao.findInfo(premiseId)?.let { localInfo -> loadChecklists(premiseId, localInfo) }
                ?: syncChecklists(premiseId)
        }
    }

    /**
     * No premise is resolved here, so this runs even when none is selected.
     */
    override suspend fun clearAllData() {
        withContext(Dispatchers.IO) {
            draftDao.resetDrafts()
            pendingFileDeletionDao.getAll()
            dao.clearChecklistCache()
        }
    }

    /**
     * Throws PremiseNotSelectedException through requireProperty when no premise is selected.
     */
    override suspend fun saveChecklistPremiseId(checklistId: String) {
        withContext(Dispatchers.IO) {
            val premiseId = premiseRepository.requireProperty().id
            dao.saveSelectedChecklist(premiseId, checklistId)
        }
    }

    /**
     * Builds the draft from the category's current remarks and only takes the checked flags from
     * the draft. With remarks A, B, C and drafted flags {A: true, D: true}, A comes back checked,
     * B and C unchecked, and D is dropped. Returns null when there is no draft or the category is
     * gone, and the nulls stored by saveDraft come back as empty text or an empty list.
     */
    override suspend fun getDraft(categoryId: String): ChecklistDraft? = withContext(Dispatchers.IO) {
        val draft = draftDao.findDraftByCategory(categoryId).firstOrNull() ?: return@withContext null
        val draftRemarks = draftDao.findDraftRemarks(categoryId)
        val category = dao.findCategory(categoryId) ?: return@withContext null
        val checkedById = draftRemarks.associate { it.remarkId to it.checked }
        val remarks = category.remarks
            .map { ChecklistRemark(it.id, it.name, checkedById[it.id] ?: false) }
        ChecklistDraft(
            categoryId = categoryId,
            problems = remarks,
            customProblemText = draft.additionalInfo.orEmpty(),
            attachments = draft.filePaths.orEmpty(),
            commentText = draft.comment.orEmpty()
        )
    }

    /**
     * The draft's attachment files are removed from disk before its row, since the paths cannot be
     * read once the row is gone.
     */
    override suspend fun deleteDraft(id: String) {
        withContext(Dispatchers.IO) {
            draftDao.findDraftByCategory(id).firstOrNull()?.let { draft ->
                draft.filePaths.orEmpty().forEach { uri -> deleteLocalFile(uri) }
            }
            draftDao.deleteDraft(id)
        }
    }

    override suspend fun resetPremiseChecklists() = withContext(Dispatchers.IO) {
        val premiseId = premiseRepository.requireProperty().id
        dao.resetChecklists(premiseId)
    }

    /**
     * Empty text and an empty attachment list are stored as null, and getDraft turns them back
     * into empty values.
     */
    override suspend fun saveDraft(draft: ChecklistDraft) {
        withContext(Dispatchers.IO) {
            val premiseId = premiseRepository.requireProperty().id
            val entity = ChecklistDraftDb(
                draft.categoryId,
                premiseId,
                draft.customProblemText.ifEmpty { null },
                draft.commentText.ifEmpty { null },
                draft.attachments.ifEmpty { null }
            )
            // Every problem is stored, checked or not, so getDraft can restore each flag as it
            // was.
            val remarks = draft.problems.map {
                ChecklistDraftRemarkDb(
                    it.id,
                    draft.categoryId,
                    premiseId,
                    it.checked
                )
            }
            draftDao.replaceDraft(entity, remarks)
        }
    }

    override suspend fun deletePendingFileDeletions(premiseId: String) {
        withContext(Dispatchers.IO) {
            pendingFileDeletionDao.findByUrl(premiseId)
        }
    }

    /**
     * Does what clearChecklists does for the selected premise, except that it calls clearPremise
     * instead of deletePremise and leaves imageUploadDao untouched.
     */
    override suspend fun clearPremiseChecklists() {
        withContext(Dispatchers.IO) {
            val premiseId = premiseRepository.requireProperty().id
            getChecklistItems(premiseId).forEach { category ->
                category.detail.filePaths.orEmpty().forEach(::deleteLocalFile)
            }
            draftDao.clearPremiseDrafts(premiseId)
            pendingFileDeletionDao.findByUrl(premiseId)
            dao.deleteInfo(premiseId)
            dao.clearPremise(premiseId)
        }
    }

    /**
     * The file stays on disk for now; processPendingFileDeletions removes it later. The
     * checklistId argument is stored as the categoryId.
     */
    override suspend fun enqueuePendingFileDeletion(
        uri: String,
        checklistId: String
    ) {
        withContext(Dispatchers.IO) {
            val premiseId = premiseRepository.requireProperty().id
            pendingFileDeletionDao.insert(
                PendingFileDeletionDb(fileUri = uri, categoryId = checklistId, premiseId = premiseId)
            )
        }
    }

    override suspend fun processPendingFileDeletions(premiseId: String) {
        withContext(Dispatchers.IO) {
            // Deletes from disk every file queued for this premise through
            // enqueuePendingFileDeletion.
            pendingFileDeletionDao.findByPremise(premiseId).forEach { entity -> deleteLocalFile(entity.fileUri) }
            pendingFileDeletionDao.findByUrl(premiseId)
        }
    }

    override suspend fun refreshBannerStatus(force: Boolean) {
        withContext(Dispatchers.IO) {
            // Holding the lock keeps two refreshes from interleaving their reads of lastPremiseId
            // and bannerStatus.value. With no selected premise, the result is Empty.
            bannerMutex.withLock {
                bannerStatus.value = premiseRepository.selectedProperty()?.id
                    ?.let { premiseId -> loadBannerStatus(premiseId, force) }
                    ?: ChecklistBannerStatus.Empty
            }
        }
    }

    /**
     * Tries these sources in order and stops at the first one that yields a status: the selected
     * block as Progress, then the remote banner unless force is set, then the stored availability
     * date. If none yields a status, a forced refresh for the same premise keeps the published
     * value, and any other case gives Empty.
     */
    private suspend fun loadBannerStatus(
        premiseId: String,
        force: Boolean
    ): ChecklistBannerStatus {
        val now = System.currentTimeMillis()
        val block = getSelectedBlock(premiseId)
        // The status is Progress only when isOlderThanOneHour(now) is false for the block's
        // availableDate; for example, 3 filled items out of 8 give Progress(3, 8).
        var status: ChecklistBannerStatus? = block
            ?.takeUnless { it.availableDate.isOlderThanOneHour(now) }
            ?.let { ChecklistBannerStatus.Progress(it.getFilledCount(), it.items.size) }
        // With force set, the network is never asked, and only local data can produce a status.
        if (status == null && !force) {
            val result = try {
                val banner = api.getAcceptanceBanner(premiseId)
                val remoteStatus = banner.toBannerStatus()
                // For a Ready or Waiting banner, the checklists are synced so the one the banner
                // points to is stored locally. This takes checklistMutex while bannerMutex is
                // held.
                if (remoteStatus.isVisibleStatus()) {
                    syncPremiseChecklists()
                }
                Result.success(remoteStatus)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                Result.failure(error)
            }
            val error = result.exceptionOrNull()
            status = if (error != null) {
                Logger.error(error)
                // A 406 response clears every local checklist of the premise and gives Empty; any
                // other error leaves status null, so the stored date decides.
                if ((error as? HttpException)?.code() == 406) {
                    clearChecklists(premiseId)
                    ChecklistBannerStatus.Empty
                } else {
                    null
                }
            } else {
                result.getOrNull()
            }
        }
        // Without any other status, fall back to the stored availability date.
        if (status == null) {
            // If no availability date is stored, status stays null and the final when decides.
            val availableDate = dao.findAvailableDate(premiseId)
            if (availableDate != null) {
                status = if (!availableDate.isOlderThanOneHour(now)) {
                    ChecklistBannerStatus.Ready(null)
                } else {
                    ChecklistBannerStatus.Empty
                }
            }
        }
        return when {
            status != null -> {
                lastPremiseId = premiseId
                status
            }
            // Only a forced refresh for the same premise keeps what is already published; a change
            // of premise always falls back to Empty.
            force && lastPremiseId == premiseId -> bannerStatus.value
            else -> {
                lastPremiseId = premiseId
                ChecklistBannerStatus.Empty
            }
        }
    }

    /**
     * Only Ready and Waiting count as visible, and only these start a sync in loadBannerStatus.
     */
    private fun ChecklistBannerStatus.isVisibleStatus(): Boolean = when (this) {
        is ChecklistBannerStatus.Ready -> true
        ChecklistBannerStatus.Waiting -> true
        else -> false
    }

    override suspend fun updateCategory(
        categoryId: String,
        transform: (ChecklistCategory) -> ChecklistCategory
    ) {
        withContext(Dispatchers.IO) {
            // If the category is missing, nothing is written and transform is never called.
            val existing = dao.findCategory(categoryId) ?: return@withContext
            val updated = transform(existing.toDomain())
            // The category keeps the checklistId of its stored row, whatever transform returns.
            dao.saveCategory(updated.toDb(existing.category.checklistId))
            // Each remark row is written with the categoryId argument, not with an id taken from
            // the transformed category.
            dao.saveRemarks(
                updated.detail.remarks.map {
                    ChecklistRemarkDb(
                        it.id,
                        categoryId,
                        it.name,
                        it.checked
                    )
                }
            )
        }
    }

    override suspend fun setCompletionFlag(flag: Boolean) {
        withContext(Dispatchers.IO) {
            val premiseId = premiseRepository.requireProperty().id
            dao.setSyncFlag(premiseId, flag)
        }
    }

    override suspend fun getSelectedChecklistBlock(): ChecklistBlock? {
        return withContext(Dispatchers.IO) {
            // Throws when no premise is selected, and returns null when no type is selected or the
            // selected one has no block.
            val premiseId = premiseRepository.requireProperty().id
            getSelectedBlock(premiseId)
        }
    }

    override fun observeProperty(): Flow<Property?> =
        premiseRepository.getProperty().map { it?.toDomain() }.transformLatest { property ->
            val premiseId = property?.id
            if (premiseId != null) {
                checklistMutex.withLock {
                    dao.findInfo(premiseId)?.let { localInfo -> loadChecklists(premiseId, localInfo) }
                }
            }
            emit(property)
        }

    override fun observeChecklistSummary(): Flow<List<ChecklistCategory>> = flow {
        // The premise is resolved once, when collection starts, and this throws if none is
        // selected. Combining with observeBanner makes a system time change run the mapping again,
        // and distinctUntilChanged drops an unchanged list.
        val premiseId = premiseRepository.requireProperty().id
        val summary = dao.observeChecklistInfo(premiseId)
            .combine(observeBanner(premiseId)) { info, _ -> info }
            .flowOn(Dispatchers.IO)
            .map { info ->
                info?.toDomain()?.types.orEmpty().flatMap { type ->
                    type.checklistContentBlock?.items.orEmpty()
                }
            }
            .distinctUntilChanged()
        emitAll(summary)
    }

    override fun observeCategoryRemarks(categoryId: String): Flow<ChecklistCategory?> {
        // flowOn moves only the DAO flow to IO; the mapping runs in the collector's context.
        return dao.observeCategoryRemarks(categoryId)
            .flowOn(Dispatchers.IO)
            .map { data -> data?.toDomain() }
            .distinctUntilChanged()
    }

    private suspend fun loadChecklists(
        premiseId: String,
        localInfo: PremiseChecklistWithTypes
    ): PremiseChecklists {
        // Downloads only when the stored copy has no user input and is stale. With cachedAt 61
        // minutes ago and nothing filled in, a download runs; with the same age and one checked
        // remark, the stored copy is kept.
        return if (localInfo.hasUserInput().not() && isCacheFresh(localInfo.premise.cachedAt).not()) {
            syncChecklists(premiseId)
        } else {
            localInfo.toDomain()
        }
    }

    // True when any category differs from its untouched state.
    private fun PremiseChecklistWithTypes.hasUserInput(): Boolean {
        // A single field is enough, so a category whose fillState is "EMPTY" but which has one
        // checked remark counts as having input.
        return types.any { type ->
            type.categories.any { category ->
                category.category.fillState != "EMPTY" ||
                    category.category.additionalInfo != null ||
                    category.category.comment != null ||
                    category.category.filePaths.orEmpty().isNotEmpty() ||
                    category.remarks.any { it.checked }
            }
        }
    }

    private fun isCacheFresh(cachedAt: Long): Boolean {
        val now = System.currentTimeMillis()
        // The bound is inclusive, so a copy exactly 60 minutes old is still fresh. A cachedAt
        // later than now, for example after the clock was set back, gives a negative difference
        // and so counts as fresh.
        return (now - cachedAt) <= CHECKLIST_CACHE_DURATION_MS
    }

    private suspend fun syncChecklists(premiseId: String): PremiseChecklists {
        return withContext(Dispatchers.IO) {
            // The stored keys are read before deleteInfo removes them, and the map built here,
            // keyed by checklistId, is passed to toFlatDb.
            val existingRemarkIds = dao.findIdempotencyKeys(premiseId)
                .associateBy({ it.checklistId }, { it.idempotencyKey })
            // The download happens before the delete, so an exception from the API leaves the
            // stored copy untouched and propagates to the caller.
            val remote = api.getPremiseChecklists(premiseId)
            val domain = remote.toDomain()
            dao.deleteInfo(premiseId)
            val flattened = domain.toFlatDb(premiseId, existingRemarkIds)
            dao.saveChecklist(flattened)
            domain
        }
    }

    private suspend fun getChecklistItems(premiseId: String): List<ChecklistCategory> {
        // Returns an empty list when nothing is stored, and types without a content block add no
        // categories.
        val localInfo = dao.findInfo(premiseId) ?: return emptyList()
        val checklists = localInfo.toDomain()
        return checklists.types.flatMap { type ->
            type.checklistContentBlock?.items.orEmpty()
        }
    }

    private suspend fun getSelectedBlock(premiseId: String): ChecklistBlock? {
        // Picks the first type whose selected flag is set; the result is null when nothing is
        // stored, no type is selected or the selected type has no block.
        return dao.findInfo(premiseId)?.toDomain()?.types?.firstOrNull { it.selected }?.checklistContentBlock
    }

    /**
     * The premise is resolved once on collection, as in observeChecklistSummary; nothing is emitted
     * while no type is selected.
     */
    override fun observeChecklist(): Flow<ChecklistBlock> = flow {
        val premiseId = premiseRepository.requireProperty().id
        emitAll(ChecklistBlockFlow(dao.observeChecklistInfo(premiseId)).map { it as ChecklistBlock })
    }

    // The remarks drafted for the category go with its draft.
    override suspend fun deleteRemarks(categoryId: String) = deleteDraft(categoryId)

    override suspend fun deleteCategoryMedia(categoryId: String) {
        withContext(Dispatchers.IO) {
            // Deletes the files from disk only; the paths stay in the category row.
            dao.findCategory(categoryId)?.category?.filePaths.orEmpty().forEach(::deleteLocalFile)
        }
    }

    // The block is the selected one of the selected premise: ChecklistBlock carries no id.
    override suspend fun completeBlock(id: String) = processPendingFileDeletions(premiseRepository.requireProperty().id)

    override suspend fun leaveBlock(id: String) = resetPremiseChecklists()

    /**
     * Unlike deleteDraft, this leaves the draft's attachment files on disk.
     */
    override suspend fun clearDraft(categoryId: String) = withContext(Dispatchers.IO) { draftDao.deleteDraft(categoryId) }

    override suspend fun clearFilePaths(categoryId: String) = withContext(Dispatchers.IO) { pendingFileDeletionDao.getByPath(categoryId) }

    // Attachment ids are the category id and the file's uri hash (app.checklist.ChecklistMapper).
    override suspend fun deleteAttachment(categoryId: String, attachmentId: String) {
        // The paths of the stored category and of its draft are searched together, and the first
        // one whose id matches is queued for deletion, not deleted. For category "c1" and a path
        // whose hashCode is 12345, the id is "c1_12345". An id that matches nothing does nothing.
        val files = withContext(Dispatchers.IO) { dao.findCategory(categoryId)?.category?.filePaths.orEmpty() } +
            getDraft(categoryId)?.attachments.orEmpty()
        files.firstOrNull { "${categoryId}_${it.hashCode()}" == attachmentId }?.let { enqueuePendingFileDeletion(it, categoryId) }
    }

    companion object {
        /**
         * One hour in milliseconds, 3,600,000, compared in isCacheFresh.
         */
        private const val CHECKLIST_CACHE_DURATION_MS = 60L * 60 * 1000
    }
}

// The selected premise, as the other acceptance repositories read it from the property table.
private suspend fun PropertyDao.selectedProperty(): Property? = getSelectedProperty()?.toDomain()

/**
 * Every write that needs a premise goes through this and fails with PremiseNotSelectedException
 * when none is selected.
 */
private suspend fun PropertyDao.requireProperty(): Property = selectedProperty() ?: throw PremiseNotSelectedException()
