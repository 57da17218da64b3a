package app.tabs2

import navigation4.RootNavigator

val FailInfoModule: iC.a_2 = oC.b {
    // The lambda ignores its argument and builds the view model around a RootNavigator.
    val definition = fC.a_2(
        lC.c_2.e.a(),
        FailInfoViewModel::class,
        null,
        { _ -> FailInfoViewModel(g(RootNavigator::class, null, null)) },
        fC.d_2.Factory,
        emptyList(),
    )
    val factory = gC.a_2(definition)
    f(factory)
    Pair(this, factory)
}
