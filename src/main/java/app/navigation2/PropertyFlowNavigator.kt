package app.navigation2

import analytics.AnalyticsSender
import app.deeplink.DeepLinkRouter.MainSection
import app.navigation6.ScreenFactory
import app.properties.PropertyEditor
import com.beldevia.data.model.domain.Property
import navigation4.RootNavigator
import pagination.PagedSource

/**
 * Координатор навигации для объекта недвижимости
 */
class PropertyFlowNavigator(
    /**
     * Отправитель аналитики
     */
    private val analyticsSender: AnalyticsSender,
    /**
     * Основной навигатор приложения для управления стеком экранов
     */
    private val navigator: RootNavigator,
    /**
     * Фабрика экранов
     */
    private val screensRouter: ScreenFactory,
    /**
     * Загрузчик push-токена
     */
    private val pushTokenFetcher: PagedSource
) : PropertyEditor {

    /**
     * Запускает загрузку у [pushTokenFetcher] без перехода на другой экран
     */
    override suspend fun load() {
        // No screen is opened. This only asks pushTokenFetcher for more data.
        pushTokenFetcher.loadMore()
    }

    /**
     * Заменяет текущий экран экраном состояния сети
     */
    override fun reset() {
        navigator.replaceScreen(screensRouter.networkState)
    }

    /**
     * Передаёт объект в аналитику
     */
    override fun add(property: Property) {
        // No navigation happens here. The property only goes to analytics.
        analyticsSender.updatePremise(property)
    }

    /**
     * Заменяет текущий экран главным экраном с разделом из [trackCode], если он задан
     */
    override fun update(property: Property, trackCode: String?) {
        // Enum valueOf matches the constant name exactly and case-sensitively. Any other string,
        // e.g. "catalog" for CATALOG, throws IllegalArgumentException. A null trackCode passes
        // null to createSelection.
        val screen = screensRouter.createSelection(
            trackCode?.let { MainSection.valueOf(it) }
        )
        navigator.replaceScreen(screen)
    }
}
