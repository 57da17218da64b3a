package cf

import android.app.Application
import android.os.Looper
import app.checklist.submit.ChecklistAcceptanceSource
import checklist.presentation.ChecklistState
import checklist.remarks.feature.FakeChecklistRepository
import checklist.remarks.feature.block
import checklist.remarks.feature.category
import checklist.routing.ChecklistRouter
import com.beldevia.data.model.domain.checklist.AcceptanceStatus
import com.beldevia.data.model.domain.checklist.ChecklistCategory.FillState
import com.beldevia.data.model.domain.checklist.WelbeTia
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The checklist screen: its sections come from the repository; sending it leads to the office's address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChecklistViewModelTest {
    private val routes = mutableListOf<String>()
    private val router = object : ChecklistRouter {
        override fun close() { routes += "close" }
        override fun exit() { routes += "exit" }
        override fun confirmExit() { routes += "confirmExit" }
        override fun showOfficeAddress(address: String) { routes += "office $address" }
        override fun showCategory(categoryId: String) { routes += "category $categoryId" }
        override fun save(categoryId: String) = Unit
        override fun openUrl(url: String) = Unit
        override fun openImageSource(tag: String) = Unit
    }
    private var submits = 0
    private val acceptance = object : ChecklistAcceptanceSource {
        override suspend fun submitAcceptance(): WelbeTia {
            submits++
            return WelbeTia(AcceptanceStatus.PROBLEMS_IN_PROGRESS, "Main st. 1")
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sectionsFollowTheRepositoryAndSubmitShowsTheOffice() {
        val repository = FakeChecklistRepository(block(category("c1", FillState.EMPTY), category("c2", FillState.REMARK)))
        val viewModel = ChecklistViewModel(acceptance, repository, router, RootNavigator())
        idle()
        val content = viewModel.uiState.value as ChecklistState.Content
        assertEquals(listOf("c1", "c2"), content.block.items.map { it.categoryId })

        viewModel.editCategory("c1")
        idle()
        assertEquals(FillState.SUCCESS, (viewModel.uiState.value as ChecklistState.Content).block.items[0].fillState)
        viewModel.onBackPressed()
        assertEquals("confirmExit", routes.last())

        viewModel.submit()
        idle()
        assertEquals(1, submits)
        assertEquals("office Main st. 1", routes.last())
        assertEquals(false, (viewModel.uiState.value as ChecklistState.Content).isSubmitting)

        repository.block.value = block()
        idle()
        assertEquals(ChecklistState.Empty, viewModel.uiState.value)
    }
}
