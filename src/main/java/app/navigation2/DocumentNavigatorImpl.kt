package app.navigation2

import app.calendar2.CalendarEventScreen
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import emptystate.EmptyScreen
import imageviewer2.ImageViewerScreen
import app.screens2.BillsRepository
import app.screens2.HtmlScreen
import navigation4.RootNavigator
import place.navigation.PlaceScreen

/**
 * Навигация с экранов выдачи ключей
 *
 * @param navigator Маршрутизатор, который управляет стеком фрагментов и переходами между ними
 */
class DocumentNavigatorImpl(
    private val navigator: RootNavigator
) : BillsRepository {

    /**
     * Открываем экран выбора даты
     *
     * @param tag Тег
     * @param id Идентификатор
     * @param zone Дата с часовым поясом, если она задана
     */
    override fun openDateZone(tag: String, id: String, zone: DateWithZone?) {
        // zone may be null and is passed through.
        navigator.setScreen(CalendarEventScreen(tag, id, zone))
    }

    /**
     * Открываем экран места на карте
     *
     * @param address Адрес места
     * @param coordinate Координаты места
     * @param icon Иконка места
     */
    override fun openMap(address: String, coordinate: String, icon: String) {
        // Three Strings are passed by position: address, coordinate, icon. The coordinate is
        // passed as one unparsed String.
        navigator.setScreen(PlaceScreen(address, coordinate, icon))
    }

    /**
     * Открываем экран EmptyScreen
     */
    override fun openEmptyScreen() {
        navigator.setScreen(EmptyScreen())
    }

    /**
     * Открываем просмотр изображения по ссылке
     *
     * @param url Ссылка на изображение
     */
    override fun openWebPage(url: String) {
        // Despite the name, the URL opens in ImageViewerScreen, not in a web page screen.
        navigator.setScreen(ImageViewerScreen(url))
    }

    /**
     * Переход на экран для отображения HTML-содержимого
     *
     * @param html HTML-текст, который будет отображен на экране
     */
    override fun openHtml(html: String) {
        // The HTML text itself is passed, not a URL.
        navigator.setScreen(HtmlScreen(html))
    }
}
