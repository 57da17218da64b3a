package di2

import checklist.infooffice.InfoOfficeViewModel
import navigation.Router
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val module: Module = module {
    // The id comes in as the first view model parameter.
    viewModel { (id: String) ->
        InfoOfficeViewModel(id, get<Router>())
    }
}

/**
 * Returns the one module built above, so every caller gets the same instance.
 */
fun getModule(): Module {
    return module
}
