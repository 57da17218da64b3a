/*
 * Adapts a DocumentStore to RemoteFetcher by loading each url as a document.
 */
package app.documents

import app.document.DocumentStore

class DelegatingDocumentSource(private val documentRepository: DocumentStore) :
    RemoteFetcher {
    override suspend fun fetchItem(url: String): Any? = documentRepository.loadDocument(url)
}
