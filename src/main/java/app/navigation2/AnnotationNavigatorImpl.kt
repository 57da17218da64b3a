package app.navigation2

import app.payment.navigation.FragmentCallback
import buyer.SolsaNiaScreen
import navigation4.RootNavigator
import navigation6.UrlScreen

/**
 * Реализация [FragmentCallback]: возврат на главный экран и открытие экрана аннотации
 */
class AnnotationNavigatorImpl(
    /**
     * Основной контроллер навигации, отвечающий за переход между экранами
     */
    private val navigator: RootNavigator,
) : FragmentCallback {

    /**
     * Показываем главный экран
     */
    override fun onDone() {
        // onDone uses presentScreen, while onResult uses setScreen. Keep the two calls distinct
        // when changing either.
        navigator.presentScreen(SolsaNiaScreen())
    }

    /**
     * Открываем экран с аннотацией
     *
     * @param titleRes   Заголовок раздела
     * @param annotation Текст аннотации
     */
    override fun onResult(titleRes: Int, annotation: String) {
        // Both values are forwarded unchanged. The title is an Int, not text.
        navigator.setScreen(UrlScreen(titleRes, annotation))
    }
}
