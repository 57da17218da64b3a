package checklist.routing

import app.account.repository.AccountRepository
import app.bundle.FragmentScreen
import cf.ChecklistViewModel
import checklist.flow.ChecklistRepository
import checklist.infooffice.InfoOfficeFragment
import checklist.infooffice.InfoOfficeViewModel
import checklist.presentation.ChecklistState
import com.beldevia.data.model.domain.checklist.ChecklistBlock
import com.beldevia.data.model.domain.checklist.ChecklistCategory.FillState
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.awaitUntil
import java.io.File

/**
 * The acceptance checklist on App's Koin graph against the stand-in server with the example seed:
 * the premise's checklist comes from the server, the user marks its categories and sends it, and the
 * office where the keys are handed over opens.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistScreenTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.shutdown()
    }

    private val koin get() = GlobalContext.get()
    private val presented = mutableListOf<Screen>()
    private var backs = 0

    @Before
    fun selectPremiseAndRecordNavigation() = runBlocking {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun presentScreen(screen: Screen) { presented += screen }
                    override fun goBack() { backs++ }
                }
            }
        })
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        val checklists = koin.get<ChecklistRepository>()
        checklists.syncPremiseChecklists()
        checklists.saveChecklistPremiseId("t-1")
    }

    @After
    fun tearDown() = stopKoin()

    private fun ChecklistViewModel.block(): ChecklistBlock = (uiState.value as ChecklistState.Content).block

    @Test
    fun theCheckedFlatIsSentAndTheOfficeOpens() {
        val checklist = koin.get<ChecklistViewModel>()
        awaitUntil { checklist.uiState.value is ChecklistState.Content }
        assertEquals("Flat 12", checklist.block().title)
        assertEquals(listOf("c-walls", "c-windows"), checklist.block().items.map { it.categoryId })
        assertTrue(checklist.block().items.all { it.fillState == FillState.EMPTY })

        checklist.editCategory("c-walls")
        checklist.editCategory("c-windows")
        awaitUntil { checklist.block().isAllItemsFilled() }
        checklist.updateFlag(true)
        awaitUntil { checklist.block().userCompleted }
        assertEquals(ChecklistBlock.Result.ACCEPT, checklist.block().getResult())

        checklist.submit()
        awaitUntil { presented.isNotEmpty() }
        assertEquals(1, server.requests.count { it.method == "POST" && it.path == "/client_api/v2/acceptance/checklist/results/" })
        val office = (presented.single() as FragmentScreen).createContentFragment()
        assertTrue(office is InfoOfficeFragment)
        val address = office.requireArguments().getString("arg_affice_address")!!
        assertEquals("Sample City, Garden Street 3, office 1", address)

        // The office page shows the address and, confirmed, leads back.
        val page = koin.get<InfoOfficeViewModel> { parametersOf(address) }
        assertEquals(address, page.uiState.value.message)
        page.onConfirm()
        assertEquals(1, backs)
    }
}
