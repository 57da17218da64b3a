package di.cancelrequest

import app.fragment.screen.ScreensRouter
import navigation4.RootNavigator
import org.koin.dsl.module

/**
 * The bill-linked cancel screen's router (app.fragment.screen.ScreensRouter): closing the screen
 * goes back on the root navigator. No registry of the tree binds it.
 */
val cancelRequestRoutingModule = module {
    factory<ScreensRouter> {
        val navigator = get<RootNavigator>()
        object : ScreensRouter {
            override fun close() = navigator.goBack()
        }
    }
}
