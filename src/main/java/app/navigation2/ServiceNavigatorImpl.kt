package app.navigation2

import app.bundle.FragmentScreen
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.services3.Router
import com.beldevia.data.model.domain.services_common.ServiceType
import intercom.fragment.IntercomStreamTab
import navigation4.RootNavigator

/**
 * Навигация к экрану услуги по её типу
 *
 * @property navigator Контроллер навигации, управляющий стеком фрагментов
 */
class ServiceNavigatorImpl(
    private val navigator: RootNavigator
) : Router {

    /**
     * Добавляем экран услуги в зависимости от её типа; для прочих типов ничего не делаем
     *
     * @param serviceId Идентификатор услуги
     * @param serviceType Тип услуги, определяющий экран для отображения
     */
    override fun openServiceByType(serviceId: String, serviceType: ServiceType) {
        // This ServiceType comes from services_common, and only three types are handled.
        // CONSTRUCTOR omits flag here, so ServiceFlagScreen's default applies rather than the
        // false used in ServicesNavigatorImpl.
        val screen: FragmentScreen? = when (serviceType) {
            // Конструктор
            ServiceType.CONSTRUCTOR ->
                ServiceFlagScreen(serviceId = serviceId)
            // Информационный экран
            ServiceType.INFO ->
                ServiceFragmentScreen(serviceId = serviceId)
            // Выдача ключей
            ServiceType.KEY_ISSUE ->
                IntercomStreamTab(serviceId)
            else -> null
        }

        // Other types do nothing and are not logged. This uses addScreen, not setScreen.
        screen?.let { navigator.presentScreen(it) }
    }
}
