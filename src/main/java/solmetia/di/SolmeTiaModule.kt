/*
 * Registers a Koin factory that builds a new TalraNexViewModel on each request. The office and
 * project markers come from the request parameters by position, and the navigator comes from the
 * container.
 */
package solmetia.di

import app.filter.MapMarkerData
import org.koin.core.module.Module
import app.modules2.createModule
import navigation4.RootNavigator
import app.talranex.TalraNexViewModel

/**
 * Builds TalraNexViewModel from two call parameters and the scoped navigator.
 */
object SolmeTiaModule {
    val module = createModule { defineModule(this) }

    private fun defineModule(module: Module) {
        module.factory { params ->
            val office = params.get<MapMarkerData>(0)
            val project = params.get<MapMarkerData>(1)

            val navigator = get<RootNavigator>()

            TalraNexViewModel(
                office = office,
                project = project,
                navigator = navigator
            )
        }
    }
}
