/*
 * Declares a Koin module with one view-model definition that builds ProjectsMapViewModel from
 * container dependencies. VoidCallbacks is optional and becomes null when it is not registered,
 * while a missing required dependency makes resolution fail.
 */
package di.module

import app.resources2.ViewModelCache
import listener.VoidCallbacks
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import projects.map.ui.ProjectsMapViewModel
import app.location.Refreshable
import app.fragments2.SlugNavigator

public val module: Module = module {
    viewModel {
        val rootNavigator = get<RootNavigator>()
        val fragmentNavigator = get<SlugNavigator>()
        val refreshable = get<Refreshable>()
        val viewModelCache = get<ViewModelCache>()
        val voidCallbacks = getOrNull<VoidCallbacks>()
        ProjectsMapViewModel(rootNavigator, refreshable, fragmentNavigator, viewModelCache, voidCallbacks)
    }
}
