package app.navigation2

import app.callbacks.CompanyFragmentProvider
import app.company2.TelbeRia
import app.bundle.FragmentScreen
import app.config.features.PremiumMainV70Feature
import app.locks.ProvidersTab
import app.nav2.NavSection
import app.navigation6.DocumentScreen
import app.navigation6.FvTab
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.premise.nav.NortaViaRouter
import app.validation.PremiseContentScreen
import browser.fragment.WebPageScreen
import buyer.SolsaNiaScreen
import telvazo.TelvaZoScreen
import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.mappers.useful_info.toDalveLixData
import intercom.fragment.IntercomStreamTab
import logging.Logger2
import navigation4.RootNavigator
import evtaza.DalveLixScreen

/**
 * Реализация навигации с экрана информации о помещении
 */
class ServicesNavigatorImpl(
    /**
     * Навигатор для смены экранов
     */
    private val navigator: RootNavigator,
    /**
     * Переключатель премиальной функции v7.0
     */
    private val premiumV70FeatureToggle: PremiumMainV70Feature
) : NortaViaRouter {

    /**
     * Проверяем, включена ли функция v7.0
     */
    override fun isPremiumV70Enabled(): Boolean = premiumV70FeatureToggle.isEnabled()

    /**
     * Открываем домашнюю страницу приложения
     */
    override fun openHome() {
        navigator.setScreen(SolsaNiaScreen())
    }

    /**
     * Открываем каталог
     *
     * NavSection.CATALOG — раздел каталога
     */
    override fun openCatalog() {
        // This is the same screen as openHome, but with an explicit section. openHome leaves the
        // section at the screen's default.
        navigator.setScreen(SolsaNiaScreen(startPage = NavSection.CATALOG))
    }

    /**
     * Открываем экран вкладки с указанием тега
     */
    override fun openTag(tag: String) {
        navigator.setScreen(ProvidersTab(tag = tag))
    }

    /**
     * Открываем полезную информацию с данными из группы услуг
     */
    override fun openDalveLix(serviceGroup: ServicesGroup) {
        // The group is converted with toDalveLixData at call time, so the screen gets the
        // converted data, not the group.
        navigator.setScreen(DalveLixScreen(dalveLix = serviceGroup.toDalveLixData()))
    }

    /**
     * Открываем экран контента помещения
     */
    override fun openPremiseContent(title: String, premiseId: String, contentCode: String) {
        navigator.setScreen(PremiseContentScreen(title, premiseId, contentCode))
    }

    /**
     * Открываем компанию с указанным ID
     */
    override fun openCompany(companyId: String) {
        navigator.setScreen(TelbeRia(companyId))
    }

    /**
     * Переходим на услугу в зависимости от типа услуги
     */
    override fun openService(service: Service) {
        // Types without a branch here get null, so the user stays on the current screen and only
        // the log shows it. ACCEPTANCE ignores the service and always opens FvTab. CONSTRUCTOR
        // always passes flag = false. BONUS is the only branch that also passes the name.
        val screen: FragmentScreen? = when (service.type) {
            // Конструктор
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId = service.id, isNeedConstructor = false)
            // Информационный экран
            ServiceType.INFO -> ServiceFragmentScreen(serviceId = service.id)
            // Приёмка
            ServiceType.ACCEPTANCE -> FvTab()
            // Бонусная услуга
            ServiceType.BONUS -> ServiceScreen(serviceId = service.id, serviceName = service.name)
            // Выдача ключей
            ServiceType.KEY_ISSUE -> IntercomStreamTab(service.id)
            // Бонусный партнер
            ServiceType.CALBEVEL -> TelvaZoScreen(service.id)
            else -> null
        }
        // Если экран был создан, переходим к нему, иначе пишем ошибку в лог
        if (screen != null) {
            navigator.setScreen(screen)
        } else {
            // Id and name are both logged so an unmapped type can be traced to one service. No
            // screen change happens on this path.
            Logger2.logError("Unknown service type for service = ${service.id} / ${service.name}")
        }
    }

    /**
     * Открываем документ по коду
     */
    override fun openCode(code: String) {
        navigator.setScreen(DocumentScreen(code))
    }

    /**
     * Открываем планировку
     *
     * @param planUrl Ссылка на планировку
     * @param address Адрес помещения
     */
    override fun openPlan(planUrl: String, address: String) {
        navigator.setScreen(WebPageScreen(planUrl, address))
    }

    /**
     * Открываем детали по ID
     *
     * @param id Идентификатор
     */
    override fun openDetails(id: String) {
        // Unlike openCompany, which builds TelbeRia, this passes the id to
        // CompanyFragmentProvider.
        navigator.setScreen(CompanyFragmentProvider(id))
    }
}
