package app.tabs2

import navigation.AppNavigator

val FailInfoModule: iC.a_2 = oC.b {
    // The lambda ignores its argument and builds the view model around an AppNavigator.
    val definition = fC.a_2(
        lC.c_2.e.a(),
        FailInfoViewModel::class,
        null,
        { _ -> FailInfoViewModel(g(AppNavigator::class, null, null)) },
        fC.d_2.Factory,
        emptyList(),
    )
    val factory = gC.a_2(definition)
    f(factory)
    Pair(this, factory)
}
