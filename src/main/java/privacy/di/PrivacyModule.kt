package privacy.di

import app.legal.document.LegalDocumentViewModel
import app.search2.DataSource
import app.search2.SearchRepositoryImpl
import legal.LegalsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The legal document pages: the document of a code (the privacy policy among them) and a
 * document's web page under a title.
 */
val module = module {
    single<DataSource> { SearchRepositoryImpl(get()) }
    viewModel { params -> LegalDocumentViewModel(params.get(), get(), get()) }
    viewModel { params -> LegalsViewModel(params.get(), params.get(), get()) }
}
