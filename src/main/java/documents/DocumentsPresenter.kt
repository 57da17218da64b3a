/*
 * Holds the state of the registration documents step: a map of picked files for each document
 * type, the sections shown for it, and whether the step can be submitted. File events from the
 * loader are collected in the view model's scope and applied to the map. Each event then
 * republishes the sections and the submit flag through refreshSections. Which types exist depends
 * on add-object mode, which is read once when the presenter is built. On continue, files that
 * carry an id become requests handed to the view model before it moves to the next page.
 */
package documents

import androidx.lifecycle.viewModelScope
import app.chat.api.ChatApi
import app.filequeue.FileOperation
import app.filequeue.RegistrationLoaderFile
import app.filequeue.RegistrationFilesLoader
import app.notification2.UiText
import app.profile.model.Scenario
import ui.state.Event
import com.beldevia.data.model.domain.authentication.RegistrationFileRequest
import com.beldevia.data.model.domain.authentication.RegistrationFilesType
import documentinfo.DocumentInfoUi
import documentinfo.DocumentType
import documentinfo.DocumentType.CERTIFICATE
import documentinfo.DocumentType.PASSPORT
import documentinfo.DocumentType.STATEMENT
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.postError
import registration.RegistrationViewModel
import resources.AppStrings
import ui.fileupload.FileUploadInfo
import ui.fileupload.DocumentItemAttributes

class DocumentsPresenter(
    private val viewModel: RegistrationViewModel,
    private val router: ChatApi,
    private val fileLoader: RegistrationFilesLoader,
    private val navigator: RootNavigator,
) {
    private val exceptionHandler = DocumentsExceptionHandler()
    /**
     * Must be set before the flows below, since the submit flag's initial value is read from it.
     */
    private var documentsByType = createInitialDocuments()
    private val _canSubmitFlow = MutableStateFlow(documentsByType.isSubmittable())
    val canSubmitFlow = _canSubmitFlow.asStateFlow()
    private val _documentsListFlow = MutableStateFlow(createInitialDocumentsInfo())
    val documentsListFlow = _documentsListFlow.asStateFlow()

    /**
     * Runs after the property initializers, so the collector can already use the map and both
     * flows.
     */
    init {
        viewModel.viewModelScope.launch(exceptionHandler) {
            fileLoader.fileEventsFlow.collect(FileResultCollector())
        }
        // Registers deletion of the loader's temporary files as a pending action on the view
        // model.
        viewModel.addPendingAction {
            fileLoader.deleteTempFiles()
        }
    }

    fun pickDocument(documentType: DocumentType) {
        fileLoader.showSourceDialog(documentType)
    }

    fun isSimplifiedFlow(): Boolean = viewModel.isAddObjectMode()

    fun isOwner(): Boolean = viewModel.registrationDataFlow.value.scenario == Scenario.OWNER

    /**
     * Files are handed to the view model before it moves on, so the next page sees them.
     */
    fun onContinue() {
        submitFiles()
        viewModel.nextPage()
    }

    fun openFile(fileUploadInfo: FileUploadInfo) {
        // The match is case-sensitive and can occur anywhere in the name, so "report.pdf.jpg" also
        // takes the subscribe branch.
        if (fileUploadInfo.name.contains("pdf")) {
            router.subscribe(fileUploadInfo.path)
        } else {
            router.sendAck(fileUploadInfo.path)
        }
    }

    fun navigateNext() {
        val phone = viewModel.registrationDataFlow.value.phone
        router.cancelUpload(phone)
    }

    fun onFileSelected(documentType: DocumentType, fileInfo: FileUploadInfo) {
        // Only these two status kinds start an upload; every other status is ignored.
        when (fileInfo.status) {
            is DocumentItemAttributes.DocumentItemAttribute,
            is DocumentItemAttributes.TextStatus -> uploadDocument(documentType, fileInfo)

            else -> Unit
        }
    }

    /**
     * Files without an id are dropped. For example, STATEMENT with ids 5 and 7 yields two requests
     * of type REGISTRATION_DOCUMENT.
     */
    private fun buildRequests(mapFiles: Map<DocumentType, List<FileUploadInfo>>) =
        mapFiles.entries.mapNotNull { (key, value) ->
            value.filter { it.id != null }.mapNotNull { fileInfo ->
                fileInfo.id?.let {
                    RegistrationFileRequest(
                        id = it,
                        type = key.toFilesType()
                    )
                }
            }
        }.flatten()

    /**
     * The when is exhaustive, so any new DocumentType needs a branch here.
     */
    private fun DocumentType.toFilesType() = when (this) {
        DocumentType.PASSPORT -> RegistrationFilesType.PASSPORT
        DocumentType.CERTIFICATE -> RegistrationFilesType.CERTIFICATE
        DocumentType.STATEMENT -> RegistrationFilesType.REGISTRATION_DOCUMENT
    }

    private fun refreshSections() {
        // Sections are rebuilt in their existing order with their titles kept; a section whose
        // type has no map entry gets an empty file list.
        val currentDocumentsByType = documentsByType
        _documentsListFlow.value = _documentsListFlow.value.map { section ->
            val files = currentDocumentsByType[section.type].orEmpty()
            section.copy(files = files)
        }
        _canSubmitFlow.value = currentDocumentsByType.isSubmittable()
    }

    /**
     * Add-object mode leaves out CERTIFICATE, and this set must match the sections built below.
     */
    private fun createInitialDocuments(): MutableMap<DocumentType, List<FileUploadInfo>> {
        return if (isSimplifiedFlow()) mutableMapOf(
            STATEMENT to listOf(),
            PASSPORT to listOf(),
        ) else mutableMapOf(
            STATEMENT to listOf(),
            PASSPORT to listOf(),
            CERTIFICATE to listOf()
        )
    }

    private fun createInitialDocumentsInfo(): List<DocumentInfoUi> {
        val documents: MutableList<DocumentInfoUi> = buildList {
            addAll(
                listOf(
                    DocumentInfoUi(
                        type = STATEMENT,
                        titleId = if (!isSimplifiedFlow()) AppStrings.statementTitle else AppStrings.simplifiedStatementTitle,
                        files = listOf(),
                    ),
                    DocumentInfoUi(
                        type = PASSPORT,
                        titleId = AppStrings.passportTitle,
                        files = listOf(),
                    )
                )
            )
        }.toMutableList()
        if (!isSimplifiedFlow()) {
            documents.add(
                DocumentInfoUi(
                    type = CERTIFICATE,
                    titleId = AppStrings.certificateTitle,
                    files = listOf(),
                )
            )
        }
        return documents
    }

    // Every required type needs at least one file, and every file must carry the Empty attribute
    private fun Map<DocumentType, List<FileUploadInfo>>.isSubmittable(): Boolean {
        // If no key is required, minOf throws NoSuchElementException on the empty list. For
        // example, a required PASSPORT with 1 file and a required STATEMENT with 0 files gives a
        // minimum of 0, so the result is false.
        val allTypes = this.filter { it.key.required }
        return allTypes.map { it.value.size }.minOf { it } > 0 && this.values.flatten()
            .all { it.status == DocumentItemAttributes.DocumentItemAttribute }
    }

    private fun uploadDocument(
        documentType: DocumentType,
        fileInfo: FileUploadInfo
    ) {
        // Copies the picked file's fields into a loader record, together with the section's type.
        val data = RegistrationLoaderFile(
            id = fileInfo.id,
            name = fileInfo.name,
            size = fileInfo.size,
            path = fileInfo.path,
            documentType = documentType,
            isMedia = fileInfo.isMediaFile
        )
        fileLoader.cancelFile(data)
    }

    private fun submitFiles() {
        // Empty types are skipped before requests are built.
        val mapFiles = documentsByType
            .filter { it.value.isNotEmpty() }
        val files = buildRequests(mapFiles)
        viewModel.updateFiles(files)
    }

    private fun showRetryDialog(maxLimit: Int, applyAction: () -> Unit) {
        // The limit is passed as text into the format string. Confirming runs the action before
        // dismissing; cancelling only dismisses.
        navigator.showAlertDialog(
            message = UiText.StringFormatText(
                AppStrings.filesLimitMessage,
                listOf("$maxLimit")
            ),
            positiveText = UiText.ResIdText(AppStrings.filesLimitConfirm),
            positiveAction = { di, _ ->
                applyAction.invoke()
                di.dismiss()
            },
            negativeText = UiText.ResIdText(AppStrings.filesLimitCancel),
            negativeAction = { di, _ -> di.dismiss() }
        )
    }

    private inner class FileResultCollector : FlowCollector<Event<FileOperation>?> {

        override suspend fun emit(value: Event<FileOperation>?) {
            // A null event or null content skips the update, but the sections are still refreshed.
            val fileOperation = value?.content
            fileOperation?.apply(documentsByType)
            if (fileOperation is FileOperation.SelectMediaFileCounterError)
                // Confirming reopens the source dialog for the same document type.
                showRetryDialog(fileOperation.numberExtra) { applyFileAction(fileOperation) }
            refreshSections()
        }

        private fun applyFileAction(file: FileOperation.SelectMediaFileCounterError) {
            fileLoader.showSourceDialog(file.type)
        }
    }

    private inner class DocumentsExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Receives exceptions not caught in the collector coroutine, because it is in that
         * launch's context, and posts them to the navigator.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

}
