/*
 * Registers Koin bindings: ProvidersRepository resolves to a new SelreZaRepository on each
 * request, and SelreZaViewModel is built from three lookup-time strings plus an injected
 * repository and navigator.
 */
package app.injection.feature

import app.drawables.SelreZaViewModel
import app.selreza.ProvidersRepository
import app.selreza.SelreZaRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule: Module =
    module {
        factory<ProvidersRepository> {
            SelreZaRepository(get())
        }
    }

val viewModelModule: Module =
    module {
        // The strings bind by position, so the second one passed becomes companyId and the third
        // becomes providersTypeId.
        viewModel { (screenId: String, mode: String, address: String) ->
            SelreZaViewModel(
                title = screenId,
                companyId = mode,
                providersTypeId = address,
                repository = get(),
                navigator = get(),
            )
        }
    }
