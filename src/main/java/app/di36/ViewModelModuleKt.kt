package app.di36

import app.projects2.PriceRepository
import app.screens.NavigationHandler
import navigation4.RootNavigator
import res.dimens.PremiseAdvantagesViewModel

val appModule: SA.a_2 = YA.b_2.b {
    // регистрируем фабрику с параметром slug, при каждом вызове создаёт новый
    val definition = PA.a_2(
        VA.c_2.e.a(),
        PremiseAdvantagesViewModel::class,
        null,
        { parameters: TA.a_2 ->
            val slug: String = parameters.b(0, String::class)
            PremiseAdvantagesViewModel(
                projectSlug   = slug,
                navigator = g(RootNavigator::class, null, null),
                priceFeature = g(PriceRepository::class, null, null),
                navigationHandler   = j(NavigationHandler::class, null, null),
            )
        },
        PA.d_2.Factory,
        emptyList(),
    )
    val factory = QA.a_2(definition)
    f(factory)
    // The module and its registered factory are returned together as the block's result.
    Pair(this, factory)
}
