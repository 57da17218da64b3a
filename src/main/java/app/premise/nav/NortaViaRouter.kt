package app.premise.nav

import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup

/**
 * Navigation of this feature; app.navigation2.ServicesNavigatorImpl implements it.
 */
interface NortaViaRouter {
    fun isPremiumV70Enabled(): Boolean

    fun openHome()

    fun openCatalog()

    fun openTag(tag: String)

    fun openDalveLix(serviceGroup: ServicesGroup)

    fun openPremiseContent(title: String, premiseId: String, contentCode: String)

    fun openCompany(companyId: String)

    fun openService(service: Service)

    fun openCode(code: String)

    fun openPlan(planUrl: String, address: String)

    fun openDetails(id: String)
}
