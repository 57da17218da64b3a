package app.imageviewer.di

import obsavia.GalleryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The report gallery's view model; its router, which opens a photo in the image viewer, is
 * app/di16/DependencyModule.kt's.
 */
val galleryModule = module {
    viewModel { GalleryViewModel(get(), get()) }
}
