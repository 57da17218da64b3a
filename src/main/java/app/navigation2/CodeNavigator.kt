package app.navigation2

import app.promo2.PromoCodeFragmentProvider
import navigation4.RootNavigator
import ui.screens.CodeRouter

/**
 * Реализация интерфейса CodeRouter с использованием RootNavigator
 */
class CodeNavigator(private val navigator: RootNavigator) : CodeRouter {

    /**
     * Переходим на экран промокода с указанным кодом
     *
     * @param code Код, который нужно отобразить на экране
     */
    override fun openCodeScreen(code: String) {
        // The code is passed unchanged, and the second argument is always false from this router.
        navigator.setScreen(
            PromoCodeFragmentProvider(code, false)
        )
    }
}
