package nortavia.dalvelix

import app.premise.info.ImageCache
import app.premise.nav.NortaViaRouter
import com.beldevia.data.model.domain.premise_info.DalveLixSectionData
import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import com.beldevia.data.model.domain.providedservice.ServiceType
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The useful-info section loads its data for the premise; a group click opens a service or the group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DalveLixSectionViewModelTest {

    private class RecordingRouter : NortaViaRouter {
        val calls = mutableListOf<String>()
        override fun isPremiumV70Enabled() = false
        override fun openHome() { calls += "home" }
        override fun openCatalog() { calls += "catalog" }
        override fun openTag(tag: String) { calls += "tag:$tag" }
        override fun openDalveLix(serviceGroup: ServicesGroup) { calls += "group:${serviceGroup.name}" }
        override fun openPremiseContent(title: String, premiseId: String, contentCode: String) { calls += "content" }
        override fun openCompany(companyId: String) { calls += "company:$companyId" }
        override fun openService(service: Service) { calls += "service:${service.id}" }
        override fun openCode(code: String) { calls += "code" }
        override fun openPlan(planUrl: String, address: String) { calls += "plan" }
        override fun openDetails(id: String) { calls += "details" }
    }

    private val loyalty = Service("s1", "bonus", ServiceType.LOYALTY, null)
    private val data = DalveLixSectionData("c1", true, listOf(ServicesGroup("g", null, listOf(loyalty))))

    @Test
    fun loadsSectionOfPremiseAndRoutesGroupClicks() {
        val asked = mutableListOf<String>()
        val repository = object : ImageCache {
            override suspend fun getDalveLix(premiseId: String): DalveLixSectionData {
                asked += premiseId
                return data
            }
        }
        val router = RecordingRouter()
        val viewModel = DalveLixSectionViewModel("p7", router, repository, RootNavigator())
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("p7"), asked)
        assertEquals(data, viewModel.state.value.data)
        assertFalse(viewModel.state.value.isLoading)

        // A one-service loyalty group only reports its tag; a bigger group opens the group screen.
        viewModel.onServicesGroupClick(data.servicesGroups.first())
        viewModel.onServicesGroupClick(ServicesGroup("two", null, listOf(loyalty, loyalty.copy(id = "s2"))))
        assertEquals(listOf("tag:DalveLixSectionViewModel:LoyaltyServiceResult", "group:two"), router.calls)
    }
}
