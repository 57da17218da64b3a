package app.di16

import app.modules.appModule as mainContainerModule
import app.modules.viewModelModule as mainViewModelModule
import org.koin.core.module.Module

/**
 * The modules App loads at start.
 */
object AppModule {
    val modules: List<Module>
        get() = listOf(startModule, mainModule, mainContainerModule, mainViewModelModule)
}
