package app.pdfviewer.di

import app.document.DocumentSaver
import app.document.DocumentStore
import app.documents.DelegatingDocumentSource
import app.documents.RemoteFetcher
import app.pdfviewer.PdfViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The PDF viewer's view model, with the document (a local path, or a link loaded through the app's
 * document store) as its parameters; the document store is app/di18/AppModule.kt's, which is not in
 * the build yet.
 */
val pdfViewerModule = module {
    single<DocumentStore> { DocumentSaver(get(), get()) }
    factory<RemoteFetcher> { DelegatingDocumentSource(get()) }
    viewModel { (url: String, isLocalFile: Boolean) -> PdfViewModel(url, isLocalFile, get(), get()) }
}
