package app.detail

import app.fragments.FragmentRouter
import app.fragments.ReviewRouter
import app.pager.PagerViewModel
import app.viewmodel2.ScreenViewModel
import feedback.review.ReviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import tour.ProjectTourViewModel

/**
 * The project page (`unnamed.ProjectInfoFragment`): its view model and its sections' (card,
 * description, objects, 3D tour, other projects) with their router, and the complex map its location
 * section opens (complex map, sales offices), and the projects map's project card; no module of the tree binds them. The page's data (`app.geo.BuyerOfficeApi`) is bound by `app/buyer/apollo2`.
 */
val projectPageModule = module {
    single { ProjectPageRouter(get()) } binds arrayOf(FragmentRouter::class, ReviewRouter::class)
    single<app.fragments.ProjectRouter> { ProjectLocationRouter(get()) }
    // The location section's sales offices (its routers are app/di16/DependencyModule.kt's).
    single<city2.CityRepository> {
        city2.CityOfficesRepository(get(), get(org.koin.core.qualifier.named("buyer_apollo_client")))
    }
    viewModel { (projectId: String, projectSlug: String) ->
        app.images.SelbeRexViewModel(projectId, projectSlug, get(), get(), get())
    }
    // The complex map (infrastructure); the router to its category filter is app/di16/DependencyModule.kt's
    // (app/di22 binds the filter's view model).
    viewModel { (projectId: String) -> complexmap.ComplexMapViewModel(projectId, get(), get(), get(), get()) }
    // The projects map's project card (its repository is bound by app/di13).
    viewModel { (slug: String) -> app.projectinfo.presentation.IxlaNorViewModel(slug, get(), get(), get(), getOrNull()) }
    viewModel { (slug: String) -> DetailViewModel(slug, get(), get(), get(), getOrNull()) }
    viewModel { ReviewViewModel(get(), get(), get(), getOrNull()) }
    viewModel { ScreenViewModel(get(), get(), get()) }
    viewModel { PagerViewModel(get(), get(), get(), get(), getOrNull()) }
    viewModel { ProjectTourViewModel(get(), get(), get(), getOrNull()) }
    viewModel { app.project.viewmodel.ProjectViewModel(get(), get(), get(), getOrNull()) }
    viewModel { projects.ui.ProjectViewModel(get(), get(), get(), getOrNull()) }
}
