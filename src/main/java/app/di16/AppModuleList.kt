package app.di16

import org.koin.core.module.Module

/**
 * The modules App loads at start.
 */
object AppModule {
    val modules: List<Module>
        get() = listOf(startModule)
}
