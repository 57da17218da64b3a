package di4

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.banners.BannerCache
import app.nortavia.NortaViaFragment
import app.premise.nav.NortaViaRouter
import com.beldevia.data.model.domain.banners.LocalBanner
import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import garmerio.NorbeRexViewModel
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The selling banner's view model resolves in a premise-details scope, over the stored hidden banners. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiseDetailsModulesTest {

    private val router = object : NortaViaRouter {
        override fun isPremiumV70Enabled() = false
        override fun openHome() {}
        override fun openCatalog() {}
        override fun openTag(tag: String) {}
        override fun openDalveLix(serviceGroup: ServicesGroup) {}
        override fun openPremiseContent(title: String, premiseId: String, contentCode: String) {}
        override fun openCompany(companyId: String) {}
        override fun openService(service: Service) {}
        override fun openCode(code: String) {}
        override fun openPlan(planUrl: String, address: String) {}
        override fun openDetails(id: String) {}
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun bannerHiddenInStoreHidesSectionResolvedFromScope() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(dataModule, viewModelModule, module {
                single<NortaViaRouter> { router }
                single { RootNavigator() }
            })
        }.koin
        koin.get<BannerCache>().saveBanner("premise_info_hidden_banners", LocalBanner.PREMISE_SELLING)

        val scope = koin.createScope("premise", named<NortaViaFragment>())
        val viewModel = scope.get<NorbeRexViewModel> { parametersOf(true) }
        ShadowLooper.idleMainLooper()

        assertFalse(viewModel.uiState.value.isVisible)
    }
}
