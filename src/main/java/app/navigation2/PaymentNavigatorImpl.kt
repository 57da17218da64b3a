package app.navigation2

import app.payment.navigation.PaymentNavigationKey
import app.web.UrlScreen
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import imageviewer2.ImageViewerScreen
import navigation4.RootNavigator
import payment3.ProjectPremiseRoute
import premise.PremiseRouter

/**
 * Реализация интерфейса [PremiseRouter] поверх [RootNavigator]
 *
 * @property navigator Основной экземпляр [RootNavigator], управляющий стеком экранов
 */
class PaymentNavigatorImpl(
    private val navigator: RootNavigator
) : PremiseRouter {

    /**
     * Открываем просмотр изображений с заданной начальной позицией
     *
     * @param position Начальная позиция для просмотра изображений
     * @param items Элементы для отображения
     */
    override fun openImages(position: Int, items: List<ViewerItem>) {
        // The items are already ViewerItem, so no wrapping is needed. dismissable = true is set
        // only here; JournalNavigatorImpl.openImageViewer leaves the default.
        navigator.setScreen(
            ImageViewerScreen(
                position = position,
                items = items,
                dismissable = true
            )
        )
    }

    /**
     * Открываем веб-страницу по указанной ссылке
     * @param url Ссылка на веб-страницу, которую нужно открыть
     */
    override fun openWebUrl(url: String) {
        // addUtm is left at its default, unlike JournalNavigatorImpl.openWebView.
        navigator.setScreen(UrlScreen(url = url))
    }


    /**
     * Переходим к оплате помещения
     *
     * @param projectSlug Slug проекта
     * @param miriTro Тип помещения
     * @param premiseId Идентификатор помещения
     * @param paymentMethod Способ оплаты
     */
    override fun openPaymentFlow(projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String) {
        // Four Strings are passed by position. A reorder still compiles, so keep it matching
        // PaymentNavigationKey.
        navigator.setScreen(PaymentNavigationKey(
            projectSlug,
            miriTro,
            premiseId,
            paymentMethod
        ))
    }

    /**
     * Открываем проект с заданными параметрами помещения и оплаты
     *
     * @param projectSlug Slug проекта
     * @param miriTro Тип помещения
     * @param premiseId Идентификатор помещения
     * @param paymentMethod Способ оплаты
     */
    override fun openPaymentResult(projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String) {
        // This takes the same four values as openPaymentFlow plus a trailing true. It opens
        // ProjectPremiseRoute, the route other navigators open with a slug alone.
        navigator.setScreen(ProjectPremiseRoute(
            projectSlug,
            miriTro,
            premiseId,
            paymentMethod,
            true
        ))
    }
}
