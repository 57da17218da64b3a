package app.menu

import app.di.BeanRegistration
import app.di.Module
import app.di.ParametersHolder
import app.di.QualifierHolder
import app.di.Scope
import app.modules2.module
import app.newsdetail.NewsDetailedViewModel
import app.remote2.SuspendStringHandler
import app.resources2.ViewModelCache
import app.route.ContentRouter
import app.scope.BeanDefinition
import app.scope.Lifetime
import navigation4.RootNavigator
import typekeys.Qualifier2

/**
 * Dependency module providing NewsDetailedViewModel.
 */
val module: Module = module {
    // Builds the view model from the news id parameter and scope dependencies
    val definition: (Scope, ParametersHolder) -> NewsDetailedViewModel = { scope, params ->
        val newsId = params.get(0, String::class);

        NewsDetailedViewModel(
            newsId,
            scope.get(RootNavigator::class, null, null),
            scope.get(ContentRouter::class, null, null),
            scope.get(SuspendStringHandler::class, null, null),
            scope.get(ViewModelCache::class, null, null));
    }
    val qualifier: Qualifier2 = QualifierHolder.rootQualifier()
    // Factory lifetime, so each request should build a new view model instead of sharing one.
    val lifetime: Lifetime = Lifetime.Factory
    val additionalInterfaces: List<Any> = listOf()
    // The definition reads argument 0 as a String, so whoever resolves this view model must supply
    // the news id first.
    val beanDefinition = BeanDefinition(
        scopeQualifier = qualifier,
        clazz = NewsDetailedViewModel::class,
        name = null,
        constructor = definition,
        lifetime = lifetime,
        additionalInterfaces = additionalInterfaces
    )

    val beanReg = BeanRegistration<NewsDetailedViewModel>(beanDefinition);
    register(beanReg)
    // The block ends with the module paired with its registration.
    this to beanReg
}
