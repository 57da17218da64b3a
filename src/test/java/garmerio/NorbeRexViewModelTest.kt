package garmerio

import app.banners.BannerCache
import app.mainpage2.LocalBannerRepository
import app.premise.nav.NortaViaRouter
import com.beldevia.data.model.domain.banners.LocalBanner
import com.beldevia.data.model.domain.premise_info.Service
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import sellingbanner.NorbeRexListener

/** The premise selling banner shows unless hidden for premise info; its action opens catalog or home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NorbeRexViewModelTest {

    private class RecordingRouter(private val premiumV70: Boolean) : NortaViaRouter {
        val calls = mutableListOf<String>()
        override fun isPremiumV70Enabled() = premiumV70
        override fun openHome() { calls += "home" }
        override fun openCatalog() { calls += "catalog" }
        override fun openTag(tag: String) {}
        override fun openDalveLix(serviceGroup: ServicesGroup) {}
        override fun openPremiseContent(title: String, premiseId: String, contentCode: String) {}
        override fun openCompany(companyId: String) {}
        override fun openService(service: Service) {}
        override fun openCode(code: String) {}
        override fun openPlan(planUrl: String, address: String) {}
        override fun openDetails(id: String) {}
    }

    private class MemoryCache : BannerCache {
        val saved = mutableMapOf<String, MutableSet<LocalBanner>>()
        override fun getBanners(type: String): Set<LocalBanner> = saved[type].orEmpty()
        override fun saveBanner(type: String, banner: LocalBanner) { saved.getOrPut(type) { mutableSetOf() } += banner }
        override fun clear() = saved.clear()
    }

    private fun viewModel(cache: BannerCache, router: NortaViaRouter, enabled: Boolean = true, listener: NorbeRexListener? = null) =
        NorbeRexViewModel(enabled, router, RootNavigator(), LocalBannerRepository(cache), listener).also {
            ShadowLooper.idleMainLooper()
        }

    @Test
    fun visibleUntilHiddenForPremiseInfoOrDisabled() {
        val cache = MemoryCache()
        assertTrue(viewModel(cache, RecordingRouter(false)).uiState.value.isVisible)
        assertFalse(viewModel(cache, RecordingRouter(false), enabled = false).uiState.value.isVisible)

        LocalBannerRepository(cache).markBannerShown(LocalBanner.PREMISE_SELLING, "premise_info_hidden_banners")
        assertFalse(viewModel(cache, RecordingRouter(false)).uiState.value.isVisible)
    }

    @Test
    fun actionOpensCatalogOnlyForPremiumWithToggleAndIsTracked() {
        val clicks = mutableListOf<String>()
        val listener = object : NorbeRexListener {
            override fun onNorbeRexClick(page: String) { clicks += page }
        }
        val premiumRouter = RecordingRouter(true)
        viewModel(MemoryCache(), premiumRouter, listener = listener).apply {
            onBannerAction(premium = true)
            onBannerAction(premium = false)
        }
        val plainRouter = RecordingRouter(false)
        viewModel(MemoryCache(), plainRouter).onBannerAction(premium = true)

        assertEquals(listOf("catalog", "home"), premiumRouter.calls)
        assertEquals(listOf("home"), plainRouter.calls)
        assertEquals(listOf("premise", "premise"), clicks)
    }
}
