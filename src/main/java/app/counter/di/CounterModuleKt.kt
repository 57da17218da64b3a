package app.counter.di

import app.promo.router.PromoRouter
import promo2.TextSource
import app.promo5.PromoViewModel
import navigation4.RootNavigator

// Registers the view model as a factory definition in the root scope
private val counterModule: SA.a_2 = YA.b_2.b(false, { module: SA.a_2 ->
    val definition = { scope: WA.a_2, _: TA.a_2 ->
        val rootNavigator = scope.g(RootNavigator::class, null, null) as RootNavigator
        val textSource = scope.g(TextSource::class, null, null) as TextSource
        val promoRouter = scope.g(PromoRouter::class, null, null) as PromoRouter
        PromoViewModel(textSource, promoRouter, rootNavigator)
    }
    // Dependencies are resolved first, then passed in constructor order (textSource, promoRouter,
    // rootNavigator).
    val factory = QA.a_2(
        PA.a_2(VA.c_2.e.a(), PromoViewModel::class, null, definition, PA.d_2.Factory, emptyList())
    )
    module.f(factory)
    Pair(module, factory)
}, 1, null)

/**
 * Returns the same module instance on every call.
 */
internal fun getModule(): SA.a_2 = counterModule
