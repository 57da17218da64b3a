package app.discount2

import app.account.repository.AccountRepository
import app.navigation6.ServiceScreen
import app.services5.ServicesViewModel
import com.github.terrakok.cicerone.Screen
import dravenor.SearchState
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * The bonus service (seed `s-5`, listed in the services tab's categories) and its discounts tab on App's
 * Koin graph and its real repository, against the stand-in server: the first page of groups, loaded as soon as the view model is made (its shared
 * load starts at once), reaches the list the tab shows, and so do the favourites.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountsFirstPageTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the services tab's category lists the bonus service and opens its page`() {
        val opened = mutableListOf<Screen>()
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun presentScreen(screen: Screen) { opened += screen }
                    override fun setScreen(screen: Screen) { opened += screen }
                }
            }
        })
        runBlocking {
            val premises = GlobalContext.get().get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        // As the category's page (ServicesUi) makes it.
        val category = GlobalContext.get().get<ServicesViewModel> { parametersOf("cat-1", "Household") }
        awaitUntil(timeoutSeconds = 20) { !category.filterState.value.loading }
        val bonus = category.filterState.value.services.single { it.name == "Partner discounts" }
        category.openService(bonus)
        awaitUntil { opened.isNotEmpty() }
        assertEquals(ServiceScreen::class, opened.single()::class)
    }

    @Test
    fun `the first page of groups reaches the tab's list`() {
        val viewModel = GlobalContext.get().get<ProvidedServiceDiscountsViewModel> { parametersOf("s-5") }
        viewModel.results.observeForever { }
        viewModel.hasDiscounts.observeForever { }
        awaitUntil(timeoutSeconds = 20) { viewModel.hasDiscounts.value != null }
        val groups = viewModel.results.value as SearchState.Groups
        assertEquals(listOf("Cars", "Leisure"), groups.groups.map { it.name })
        assertEquals(true, viewModel.hasDiscounts.value)

        viewModel.onFilterChanged(true)
        awaitUntil(timeoutSeconds = 20) { viewModel.results.value is SearchState.Favorites }
        assertEquals(listOf("Fuel"), (viewModel.results.value as SearchState.Favorites).discounts.map { it.name })
    }
}
