package checklist.routing

import android.os.Looper
import app.account.repository.AccountRepository
import app.bundle.FragmentScreen
import app.checklist.exitconfirm.ExitConfirmationFragment
import app.checklist.exitconfirm.ExitConfirmationViewModel
import cf.ChecklistViewModel
import checklist.flow.ChecklistRepository
import checklist.presentation.ChecklistState
import com.beldevia.data.model.domain.checklist.ChecklistCategory.FillState
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * Leaving the acceptance checklist on App's Koin graph against the stand-in server with the example
 * seed: with an answer given, back asks first (the exit confirmation); staying closes the
 * confirmation, leaving drops the answers and closes the confirmation and the checklist.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistExitTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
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

    private fun content(viewModel: ChecklistViewModel) = viewModel.uiState.value as? ChecklistState.Content

    @Test
    fun backWithAnAnswerAsksFirstAndLeavingDropsTheAnswers() {
        val checklist = koin.get<ChecklistViewModel>()
        awaitUntil { content(checklist) != null }
        checklist.onBackPressed()
        assertEquals("nothing answered: back leaves at once", 1, backs)

        checklist.editCategory(content(checklist)!!.block.items.first().categoryId)
        awaitUntil { content(checklist)!!.block.isAnyFilled() }
        checklist.onBackPressed()
        assertTrue((presented.single() as FragmentScreen).createContentFragment() is ExitConfirmationFragment)

        val confirmation = koin.get<ExitConfirmationViewModel> { parametersOf("") }
        confirmation.onCancel()
        assertEquals(2, backs)

        val left = confirmation.onConfirm()
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idle() }) { left.isCompleted }
        assertEquals(4, backs)
        val block = runBlocking { koin.get<ChecklistRepository>().observeChecklist().first() }
        assertTrue(block.items.all { it.fillState == FillState.EMPTY })
    }
}
