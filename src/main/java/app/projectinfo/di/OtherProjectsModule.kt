/*
 * Registers a Koin module that builds OtherProjectsViewModel. The project name and article type
 * are passed in at injection time, and the navigator, local storage and cloud storage are resolved
 * from the container.
 */
package app.projectinfo.di

import article.ArticleType
import cloud.CloudStorage
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import otherprojects.OtherProjectsViewModel
import repository.ProjectRepository
import storage.ProjectLocalStorage

/**
 * ProjectRepository is resolved with getOrNull, so the view model gets null instead of failing
 * when no definition is registered.
 */
val otherProjectsModule: Module =
    module {
        // Project name and article type are supplied as injection parameters.
        viewModel { (projectName: String, articleType: ArticleType) ->
            OtherProjectsViewModel(
                projectName = projectName,
                articleType = articleType,
                navigator = get<RootNavigator>(),
                projectLocalStorage = get<ProjectLocalStorage>(),
                cloudStorage = get<CloudStorage>(),
                projectRepository = getOrNull<ProjectRepository>(),
            )
        }
    }
