package app.di.modules

import app.navigation2.AnnotationRouter
import org.koin.core.module.Module
import org.koin.dsl.module
import payment3.FragmentListener

/**
 * The consultation form's router: a tapped legal link opens its document's page under its
 * title, and the success page's close returns to the catalogue.
 */
val consultationModule: Module = module {
    single<FragmentListener> { AnnotationRouter(get()) }
}
