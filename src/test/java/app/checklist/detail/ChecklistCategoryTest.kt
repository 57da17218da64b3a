package app.checklist.detail

import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.account.repository.AccountRepository
import app.bundle.FragmentRoute
import app.bundle.FragmentScreen
import app.checklist2.ChecklistDetailState
import app.checklist2.PhotoAttachmentState
import app.checklist2.SaveButtonState
import app.imagesource.ImageSourceDialog
import app.imagesource.ImageSourceResult
import app.resources2.ViewModelCache
import cf.ChecklistViewModel
import checklist.flow.ChecklistRepository
import checklist.presentation.ChecklistState
import com.beldevia.data.model.domain.checklist.ChecklistCategory
import com.beldevia.data.model.domain.checklist.ChecklistCategory.FillState
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitUntil
import ui.state.setLiveContent
import java.io.File

/**
 * A checklist category's page on App's Koin graph against the stand-in server with the example seed:
 * it opens from the checklist, a remark marked and saved comes back to the checklist; then what the
 * page rests on: the draft kept without saving, the save button's rule, the photos from the image source.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistCategoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val koin get() = GlobalContext.get()
    private val presented = mutableListOf<Screen>()
    private val overlays = mutableListOf<FragmentRoute>()
    private var backs = 0

    @Before
    fun selectPremiseAndRecordNavigation() = runBlocking {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun presentScreen(screen: Screen) { presented += screen }
                    override fun showOverlayScreen(screen: FragmentRoute) { overlays += screen }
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

    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @After
    fun tearDown() {
        try {
            page?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun walls(): ChecklistCategory = runBlocking {
        koin.get<ChecklistRepository>().observeChecklist().first().items.first { it.categoryId == "c-walls" }
    }

    private fun page(id: String): ChecklistDetailViewModel {
        val viewModel = koin.get<ChecklistDetailViewModel> { parametersOf(id) }
        awaitUntil { viewModel.uiState.value is ChecklistDetailState.Content }
        return viewModel
    }

    private fun ChecklistDetailViewModel.data() = (uiState.value as ChecklistDetailState.Content).data

    @OptIn(KoinInternalApi::class)
    @Test
    fun aCategoryOpensFromTheChecklistAndItsSavedRemarkComesBack() {
        val checklist = koin.get<ChecklistViewModel>()
        awaitUntil { checklist.uiState.value is ChecklistState.Content }
        checklist.openCategory("c-walls")
        awaitUntil { presented.isNotEmpty() }
        val fragment = (presented.single() as FragmentScreen).createContentFragment()
        assertTrue(fragment is ChecklistDetailFragment)

        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The page's own view model (in the fragment's store); the main looper runs one task at a time
        // while the loading shimmer animates.
        val viewModel = ViewModelProvider(
            fragment,
            getViewModelFactory(fragment, ChecklistDetailViewModel::class, null, { parametersOf("c-walls") }, scope = koin.scopeRegistry.rootScope),
        )[ChecklistDetailViewModel::class.java]
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }) { viewModel.uiState.value is ChecklistDetailState.Content }
        awaitUntil { compose.onAllNodesWithText("Cracks").fetchSemanticsNodes().size == 1 }

        // The first remark ("Cracks") is marked, then saved: the page closes and the checklist has it.
        compose.onAllNodes(isToggleable()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil { compose.onAllNodes(hasText(text(R.string.checklist_detail_save)) and isEnabled()).fetchSemanticsNodes().size == 1 }
        compose.onAllNodesWithText(text(R.string.checklist_detail_save)).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil { backs == 1 }
        awaitUntil {
            val category = (checklist.uiState.value as ChecklistState.Content).block.items.first { it.categoryId == "c-walls" }
            category.fillState == FillState.REMARK
        }
        assertEquals(listOf(true, false), walls().detail.remarks.map { it.checked })
    }

    @Test
    fun aMarkNotSavedStaysADraftAndBackKeepsIt() {
        val first = page("c-walls")
        assertEquals("nothing changed: saving is off", SaveButtonState.Idle, first.data().saveButtonState)
        first.onPrimaryAction()
        assertEquals("nothing changed: back leaves at once", 1, backs)

        first.setProblemMarked("p-2", true)
        assertEquals(SaveButtonState.Enabled, first.data().saveButtonState)
        awaitUntil { runBlocking { koin.get<ChecklistRepository>().getDraft("c-walls") } != null }
        first.onPrimaryAction()
        assertEquals("changes not saved: back still leaves, with the draft kept", 2, backs)
        assertEquals(FillState.EMPTY, walls().fillState)

        // The page opened again shows the draft's mark.
        val again = page("c-walls")
        assertEquals(listOf(false, true), again.data().problems.map { it.isChecked })
    }

    @Test
    fun theOwnProblemNeedsItsTextBeforeSaving() {
        val viewModel = page("c-windows")
        viewModel.toggleEditing(true)
        assertEquals("own problem without text", SaveButtonState.Disabled, viewModel.data().saveButtonState)
        viewModel.updateTitle("Scratched sill")
        assertEquals(SaveButtonState.Enabled, viewModel.data().saveButtonState)

        viewModel.save()
        awaitUntil { backs == 1 }
        val windows = runBlocking { koin.get<ChecklistRepository>().observeChecklist().first().items.first { it.categoryId == "c-windows" } }
        assertEquals(FillState.REMARK, windows.fillState)
        assertEquals("Scratched sill", windows.detail.additionalInfo)
    }

    @Test
    fun aPhotoFromTheImageSourceIsCopiedAndSavedWithTheCategory() {
        val viewModel = page("c-walls")
        viewModel.trackImageSource()
        assertTrue((overlays.single().fragment) is ImageSourceDialog)

        // The sheet's answer, under the page's tag: a picked image.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        koin.get<ViewModelCache>().getViewModel<ImageSourceResult>(ImageSourceResult::class.java.name, overlays.single().key)
            .setLiveContent(ImageSourceResult.Images(listOf(Uri.fromFile(picked))))
        awaitUntil { viewModel.data().attachments.singleOrNull()?.state == PhotoAttachmentState.Uploaded }
        val copy = viewModel.data().attachments.single().uri

        viewModel.save()
        awaitUntil { backs == 1 }
        assertEquals(FillState.REMARK, walls().fillState)
        assertEquals(listOf(copy.toString()), walls().detail.filePaths)
    }
}
