/*
 * Routes from the services area to catalog, content, company, plan, item and service screens,
 * mostly through navigateTo. openService is the only method with branching: it picks a fragment
 * screen from the service type, and for types it does not handle it only logs. The PremiumV70
 * toggle is not used for routing here; it is only read out to callers through isPremiumV70Enabled.
 */
package app.navigation

import dalvelix.DalveLixScreen
import tabs.SectionScreen
import plan.PlanScreen
import company.TelbeRia
import obronex.ObroNexScreen
import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.mappers.useful_info.toDalveLixData
import keyissue.KeyIssueScreen
import logging.Logger
import services.ServicesRouter
import featuretoggles.PremiumV70FeatureToggle
import app.zenrevio.BonusScreen
import app.zenrevio.ConstructorScreen
import app.zenrevio.InfoScreen
import app.zenrevio.ServiceCodeScreen
import app.zenrevio.UwFragmentTab
import servicetag.ServiceTagScreen
import section.Section
import item.ItemScreen
import navigator.AppNavigator
import content.ContentScreen
import screen.FragmentScreen

/**
 * Besides the navigator, the only dependency is the toggle, and it is read fresh on each
 * isPremiumV70Enabled call.
 */
class ServicesRouterImpl(
    private val navigator: AppNavigator,
    private val premiumV70FeatureToggle: PremiumV70FeatureToggle,
) : ServicesRouter {
    override fun openServiceTag(tag: String) = navigator.navigateTo(
        ServiceTagScreen(tag),
    )

    /**
     * The value is not cached, so a toggle change is seen on the next call.
     */
    override fun isPremiumV70Enabled(): Boolean {
        return premiumV70FeatureToggle.isEnabled()
    }

    /**
     * Переход на экран разделов
     */
    override fun openCatalog() = navigator.navigateTo(SectionScreen())

    /**
     * Переход на экран "Полезная информация"
     */
    override fun openDalveLix(serviceGroup: ServicesGroup) = navigator.navigateTo(
        DalveLixScreen(serviceGroup.toDalveLixData()),
    )

    /**
     * Переход на экран контента по коду [contentCode]
     */
    override fun openContent(
        title: String,
        premiseId: String,
        contentCode: String,
    ) = navigator.navigateTo(ContentScreen(title, premiseId, contentCode))

    /**
     * Переход на раздел "Каталог"
     */
    override fun openSection() = navigator.navigateTo(
        SectionScreen(
            section = Section.CATALOG,
        ),
    )

    /**
     * Переход на экран "О компании"
     */
    override fun openCompany(companyId: String) = navigator.navigateTo(TelbeRia(companyId))

    /**
     * Переход на фрагмент услуги [service]
     *
     * Для неизвестного типа услуги переход не выполняется, пишется лог
     */
    override fun openService(service: Service) {
        // The when is an expression with a nullable result: every handled type yields a screen,
        // and the else branch yields null.
        val fragment: FragmentScreen? = when (service.type) {
            // The second ConstructorScreen argument is fixed to false here.
            ServiceType.CONSTRUCTOR -> ConstructorScreen(service.id, false)
            ServiceType.INFO -> InfoScreen(service.id)
            // ACCEPTANCE is the only handled type that passes nothing from the service to its
            // screen.
            ServiceType.ACCEPTANCE -> UwFragmentTab()
            // BONUS also passes the service name, not just the id.
            ServiceType.BONUS -> BonusScreen(serviceId = service.id, serviceName = service.name)
            ServiceType.KEY_ISSUE -> KeyIssueScreen(serviceId = service.id)
            ServiceType.CALBEVEL -> ObroNexScreen(serviceId = service.id)
            else -> {
                // The warning includes both the id and the name so the unhandled service can be
                // identified.
                Logger.warn("Unknown service type for service = ${service.id} / ${service.name}")
                null
            }
        }
        // Navigation runs only when a screen was chosen; for an unhandled type the call returns
        // quietly.
        fragment?.let { navigator.navigateTo(it) }
    }

    /**
     * Переход на экран услуги по коду
     */
    override fun openServiceCode(code: String) = navigator.navigateTo(ServiceCodeScreen(code))

    /**
     * Открыть окно с планом
     */
    override fun openPlan(planUrl: String, address: String) = navigator.navigateTo(PlanScreen(planUrl, address))

    /**
     * Открыть экран элемента по [id]
     */
    override fun openItem(id: String) = navigator.navigateTo(ItemScreen(id))
}
