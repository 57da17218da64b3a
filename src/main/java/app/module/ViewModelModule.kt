/*
 * Registers a Koin module that builds SelectionViewModel from three caller-supplied parameters and
 * two dependencies resolved from the container.
 */
package app.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import selection.SelectionSetting
import selection2.SelectionViewModel
import app.uikit.ComposeTextContainer

private val module = module {
    viewModel { (id: String, title: ComposeTextContainer, settings: SelectionSetting) ->
        SelectionViewModel(id, title, settings, get(), get())
    }
}

fun getModule() = module
