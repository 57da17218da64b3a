package categories_page

import app.capabilities.Capabilities
import app.resources2.ViewModelCache
import app.session2.SessionService
import com.beldevia.data.model.domain.SelectedPremiseAddress
import com.beldevia.data.model.domain.categories_page.Category
import com.beldevia.data.model.domain.categories_page.Service
import com.beldevia.data.model.domain.services_common.ServiceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import app.navigation6.VwTab
import app.properties.OptionsScreen
import app.zenrevio.NotificationsRequest
import com.github.terrakok.cicerone.Screen
import categories_page.di.categoriesPageModule
import com.beldevia.strana_android.KoinComposeDefaults
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routing.CategoriesRouter
import services.ServiceListener

/** The services tab: it loads the premise's categories and a tap opens the category through the router. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CategoriesPageViewModelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopKoin()
    }

    private val categories = listOf(
        Category("c1", "Cleaning", null, null),
        Category("c2", "Partners", null, null, isPartnerBonus = true),
    )

    private inner class Repository : SessionService {
        var banners: Pair<Boolean, Boolean>? = null
        override suspend fun startSession(forceLogout: Boolean, isClient: Boolean): List<Service> {
            banners = forceLogout to isClient
            return emptyList()
        }
        override suspend fun refreshSession() = SelectedPremiseAddress("", "Street 1, 2", "Street", "1", "2")
        override suspend fun closeSession(): List<Category> = categories
        override fun getSessionInfo() = flowOf(true)
    }

    private class Router : CategoriesRouter {
        val opened = mutableListOf<String>()
        override fun isNewToolbarEnabled() = false
        override fun goBack() = Unit
        override fun close() = Unit
        override fun retry() = Unit
        override fun openBuyerCatalog() = Unit
        override fun openScreen(key: String) = Unit
        override fun openServiceSearch() = Unit
        override fun openWebService(id: String, serviceType: ServiceType, name: String, webUrl: String?) = Unit
        override fun openPartnerBonus(categoryId: String) { opened += "bonus:$categoryId" }
        override fun openCategory(categoryId: String, categoryName: String) { opened += "category:$categoryId:$categoryName" }
    }

    @Test
    @Config(application = android.app.Application::class)
    fun loadsCategoriesAndATapOpensTheCategory() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val repository = Repository()
        val router = Router()
        val clicks = mutableListOf<String>()
        val viewModel = CategoriesPageViewModel(
            repository, router, RootNavigator(), ViewModelCache(),
            object : Capabilities {
                override fun canSkip() = true
                override fun canRetry() = false
            },
            object : ServiceListener {
                override fun onServiceClick(id: String, name: String, type: String, source: String) = Unit
                override fun onCategoryServiceClick(id: String, name: String, category_service_is_partner: Boolean) {
                    clicks += id
                }
            },
        )

        val state = viewModel.uiState.value
        assertEquals(categories, state.categoriesState.data)
        assertFalse(state.categoriesState.loading)
        assertEquals("Street 1, 2", state.title)
        assertEquals(true, state.hasNewNotification)
        assertEquals(true to false, repository.banners)

        viewModel.onCategoryClick(categories[0])
        viewModel.onCategoryClick(categories[1])
        assertEquals(listOf("category:c1:Cleaning", "bonus:c2"), router.opened)
        assertEquals(listOf("c1", "c2"), clicks)
    }

    /** The services tab as the app opens it (VwTab), with App's Koin graph and the tab's module. */
    @Test
    fun theTabShowsTheCategoriesAndATapOpensOne() {
        KoinComposeDefaults.reset()
        val router = Router()
        loadKoinModules(listOf(categoriesPageModule, module {
            single<SessionService> { Repository() }
            single<CategoriesRouter> { router }
        }))
        val controller = showTab()

        compose.onNodeWithText("Cleaning").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("category:c1:Cleaning"), router.opened)
        controller.pause().stop().destroy()
    }

    /** The tab's own toolbar: the bell opens the notifications and the address the premise selection. */
    @Test
    fun theBellOpensTheNotificationsAndTheAddressThePremiseSelection() {
        KoinComposeDefaults.reset()
        val navigations = mutableListOf<String>()
        loadKoinModules(listOf(categoriesPageModule, module {
            single<SessionService> { Repository() }
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun presentScreen(screen: Screen) { navigations += screen::class.java.simpleName }
                    override fun goBack() { navigations += "back" }
                    override fun resetNavigation() { navigations += "reset" }
                }
            }
        }))
        val controller = showTab()

        // The bell is the tab's only clickable without text.
        compose.onNode(hasClickAction() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(NotificationsRequest::class.java.simpleName), navigations)

        compose.onNodeWithText("Street", substring = true).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OptionsScreen::class.java.simpleName, navigations.last())
        controller.pause().stop().destroy()
    }

    /** The services tab as the app opens it (VwTab), on the Koin modules the test loaded. */
    private fun showTab() = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
        it.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, VwTab().createContentFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
