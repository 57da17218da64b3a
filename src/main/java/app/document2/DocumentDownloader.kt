package app.document2

import app.document.DocumentStore
import com.beldevia.data.model.domain.Document
import java.io.File

internal class DocumentDownloader(
    private val documentRepository: DocumentStore,
) : DocumentUploader {

    override suspend fun upload(file: File, document: Document): Any? =
        documentRepository.saveDocument(file, document)

    /**
     * Loads the file by URL, then renames it to the document's name in the same directory.
     */
    override suspend fun save(document: Document): File {
        return (documentRepository
            .loadDocument(document.url) as File)
            .renameFile(document.name)
    }

    override suspend fun clearPending() {
        documentRepository.loadAll()
    }

    /**
     * Only the name changes; the file stays in its parent directory. When the rename fails, the
     * loaded file is returned under its old name.
     */
    private fun File.renameFile(newName: String): File {
        val newFile = File(parentFile, newName)
        return if (renameTo(newFile)) newFile else this
    }
}
