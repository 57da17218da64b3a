package app.stats.di

import app.news2.NewsSource
import app.tabs2.TabsRouter
import dimens.NewsListViewModel
import navigation4.RootNavigator

// Registers the view model as a factory definition in the root scope
private val viewModelModule: SA.a_2 = YA.b_2.b(false, { module: SA.a_2 ->
    val definition = { scope: WA.a_2, _: TA.a_2 ->
        NewsListViewModel(
            scope.g(RootNavigator::class, null, null) as RootNavigator,
            scope.g(NewsSource::class, null, null) as NewsSource,
            scope.g(TabsRouter::class, null, null) as TabsRouter
        )
    }
    // The definition ignores its parameter argument and resolves all three constructor arguments
    // from the scope with no qualifier.
    val factory = QA.a_2(
        PA.a_2(VA.c_2.e.a(), NewsListViewModel::class, null, definition, PA.d_2.Factory, emptyList())
    )
    module.f(factory)
    Pair(module, factory)
}, 1, null)

/**
 * Returns the same module instance on every call.
 */
internal fun getModule(): SA.a_2 = viewModelModule
