package premise.company

import app.premise.info.CompanyRepository
import app.premise.nav.NortaViaRouter
import com.beldevia.data.model.domain.premise_info.CompanySectionData
import com.beldevia.data.model.domain.premise_info.CompanyType
import com.beldevia.data.model.domain.premise_info.DocumentClickAction
import com.beldevia.data.model.domain.premise_info.PremiseDocument
import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The company section shows the premise's company; a plan opens with the premise address, a list with its code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompanySectionViewModelTest {

    private class RecordingRouter : NortaViaRouter {
        val calls = mutableListOf<String>()
        override fun isPremiumV70Enabled() = false
        override fun openHome() = Unit
        override fun openCatalog() = Unit
        override fun openTag(tag: String) = Unit
        override fun openDalveLix(serviceGroup: ServicesGroup) = Unit
        override fun openPremiseContent(title: String, premiseId: String, contentCode: String) {
            calls += "content:$title:$premiseId:$contentCode"
        }
        override fun openCompany(companyId: String) = Unit
        override fun openService(service: Service) = Unit
        override fun openCode(code: String) = Unit
        override fun openPlan(planUrl: String, address: String) { calls += "plan:$planUrl:$address" }
        override fun openDetails(id: String) = Unit
    }

    @Test
    fun loadsCompanyAndOpensDocumentsWithPremiseData() {
        val data = CompanySectionData("c1", "Company", null, null, null, CompanyType.BUILDER, emptyList())
        val repository = object : CompanyRepository {
            override suspend fun getCompanySection(premiseId: String) = data.also { assertEquals("p1", premiseId) }
            override suspend fun getPremiseAddress(premiseId: String) = "Street 1"
        }
        val router = RecordingRouter()
        val viewModel = CompanySectionViewModel("p1", repository, router, RootNavigator())
        ShadowLooper.idleMainLooper()
        assertEquals(data, viewModel.uiState.value.data)

        viewModel.onDocumentClick(PremiseDocument(null, "Plan", null, "http://plan", DocumentClickAction.SHOW_PLAN))
        viewModel.onDocumentClick(PremiseDocument(null, "Docs", "code9", null, DocumentClickAction.SHOW_LIST))
        assertEquals(listOf("plan:http://plan:Street 1", "content:Docs:p1:code9"), router.calls)
    }
}
