package app.imageviewer.di

import app.navigation2.GalleryRouter
import obsavia.GalleryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import screen.report.GalleryImageOpener

/**
 * The report gallery's view model and its router, which opens a photo in the image viewer
 * (app/di16/DependencyModule.kt binds the router too, but stays out of the build).
 */
val galleryModule = module {
    single<GalleryImageOpener> { GalleryRouter(get()) }
    viewModel { GalleryViewModel(get(), get()) }
}
