/*
 * Defines two modules: a view model factory taking a caller-supplied document and date, and a
 * DocumentUploader binding.
 */
package di.modules

import app.document2.DocumentDownloader
import app.document2.DocumentUploader
import app.modules2.createModule
import app.rensator.ui.RensatorViewModel
import com.beldevia.data.model.domain.Document
import java.util.Date

/**
 * The repository and navigator come from get() rather than from the caller.
 */
val viewModelModule = createModule {
    // RensatorViewModel
    factory { (document: Document, date: Date) ->
        RensatorViewModel(
            document = document,
            rensatorDate = date,
            repository = get(),
            navigator = get(),
        )
    }
}

val serviceModule = createModule {
    // DocumentUploader
    factory<DocumentUploader> {
        // Requests for DocumentUploader receive a DocumentDownloader built here.
        DocumentDownloader(documentRepository = get())
    }
}
