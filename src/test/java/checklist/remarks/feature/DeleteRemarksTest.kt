package checklist.remarks.feature

import android.app.Application
import android.os.Looper
import checklist.di.checklistModule
import checklist.flow.ChecklistRepository
import com.beldevia.data.model.domain.checklist.ChecklistCategory.FillState
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Dropping a category's remarks goes through the repository, in order, and closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteRemarksTest {
    private var backs = 0

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun confirmDropsRemarksAndPhotosThenMarksCategoryFine() {
        val repository = FakeChecklistRepository(block(category("c1", FillState.REMARK), category("c2", FillState.EMPTY)))
        startKoin {
            modules(checklistModule, module {
                single<RootNavigator> { object : RootNavigator() { override fun goBack() { backs++ } } }
                single<ChecklistRepository> { repository }
            })
        }
        val viewModel = getKoin().get<ChecklistViewModel> { parametersOf("c1") }
        viewModel.markAsSuccess()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("deleteRemarks c1", "deleteMedia c1", "update c1"), repository.calls)
        val c1 = repository.block.value.items[0]
        assertEquals(FillState.SUCCESS, c1.fillState)
        assertEquals(listOf(false), c1.detail.remarks.map { it.checked })
        assertEquals(FillState.EMPTY, repository.block.value.items[1].fillState)
        assertEquals(1, backs)
    }
}
