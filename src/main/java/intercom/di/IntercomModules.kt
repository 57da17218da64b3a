/*
 * Koin modules for the intercom feature: apiModule provides the repository and intercomModule
 * builds the view model, each through a private Module extension.
 */
package intercom.di

import app.intercom3.IntercomRepository
import app.intercom3.IntercomStateRepository
import com.beldevia.data.model.domain.lorratec.IntercomV2
import drawables.IntercomViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private fun Module.defineApiModule() {
    // factory creates a new repository on each get(), and the cast registers it under the
    // IntercomRepository type rather than the concrete class.
    factory {
        IntercomStateRepository(
            api = get(),
        ) as IntercomRepository
    }
}

private fun Module.defineIntercomModule() {
    // The IntercomV2 is not injected; the caller passes it as a parameter when requesting the view
    // model.
    viewModel { (intercom: IntercomV2) ->
        IntercomViewModel(
            intercom = intercom,
            repository = get(),
            navigator = get(),
            featureController = get(),
        )
    }
}

val apiModule =
    module {
        defineApiModule()
    }

val intercomModule =
    module {
        defineIntercomModule()
    }
