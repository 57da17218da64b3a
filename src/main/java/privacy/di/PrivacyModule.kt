package privacy.di

import app.legal.document.LegalDocumentViewModel
import app.search2.DataSource
import app.search2.SearchRepositoryImpl
import legal.LegalsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The legal document pages: the document of a code (the privacy policy among them), in its
 * Compose page and its view page, and a document's web page under a title. The legal page's model
 * (legal.ui.GalleNexViewModel) is app/di16/AppModule.kt's.
 */
val module = module {
    single<DataSource> { SearchRepositoryImpl(get()) }
    viewModel { params -> LegalDocumentViewModel(params.get(), get(), get()) }
    viewModel { params -> LegalsViewModel(params.get(), params.get(), get()) }
}
