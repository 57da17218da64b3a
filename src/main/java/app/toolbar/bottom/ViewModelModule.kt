/*
 * Koin module that builds the bottom toolbar view model on request.
 */
package app.toolbar.bottom

import navigation4.RootNavigator
import app.toolbar.bottom.data.ApplicationData
import app.toolbar.bottom.ui.BottomToolbarViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // The caller supplies both strings in this order; getOrNull passes null rather than failing
    // when no ApplicationData is registered.
    viewModel { (keyboardOpen: String, currentEntryName: String) ->
        BottomToolbarViewModel(
            keyboardOpen = keyboardOpen,
            currentEntryName = currentEntryName,
            navigator = get<RootNavigator>(),
            applicationData = getOrNull<ApplicationData>(),
        )
    }
}
