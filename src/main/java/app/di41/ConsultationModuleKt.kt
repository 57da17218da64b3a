/*
 * Registers two Koin view models: one built wholly from injected dependencies, the other from two
 * strings and a list given at creation plus two injected values.
 */
package app.di41

import app.filter4.FilterPresetViewModel
import app.picker.PickerListener
import app.promo3.PromoRepository
import app.resources2.ViewModelCache
import filterpreset.SelectionViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val module = module {
    viewModel { (parameter: String) ->
        // The injected String is passed on, not the definition parameter.
        val text = get<String>()
        val navigator = get<RootNavigator>()
        val repository = get<PromoRepository>()
        val cache = get<ViewModelCache>()
        // This is null when no PickerListener is registered, rather than failing resolution.
        val listener = getOrNull<PickerListener>()
        FilterPresetViewModel(text, repository, navigator, cache, listener)
    }
    viewModel { (first: String, second: String, items: List<String>) ->
        SelectionViewModel(first, second, items, get(), get())
    }
}
