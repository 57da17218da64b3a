package documents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.test.core.app.ApplicationProvider
import app.chat.api.ChatApi
import com.beldevia.data.model.domain.authentication.RegistrationFileRequest
import com.beldevia.data.model.domain.authentication.RegistrationFilesType
import com.beldevia.data.model.domain.authentication.UserRole
import documentinfo.DocumentState
import documentinfo.DocumentType
import java.lang.reflect.Proxy
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registration.RegistrationViewModel
import testing.SeedServer
import testing.awaitUntil
import ui.fileupload.DocumentItemAttributes

/**
 * The sign-up wizard's documents step (an owner's), through the wizard's view model from App's
 * Koin graph and the stand-in server: a photo picked for each required document is uploaded and
 * gets its id, which opens the step's submit, and going on hands the files to the registration;
 * a file of a type the step doesn't take becomes an error item.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsStepTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() = stopKoin()

    /** What the wizard's router (app.chat.api.ChatApi) was asked for: the source dialog's answer is sent through its listener. */
    private var sourceListener: ((DocumentState) -> Unit)? = null

    private var routerReplaced = false

    private val koin
        get() = GlobalContext.get().also {
            // The wizard's router (app/navigation2/AppRouter.kt) would open the source dialog
            // (registration/WizardRoutesTest): here a stand-in that opens nothing keeps its listener. It
            // replaces the router before the router is built: a built single whose definition is replaced
            // outlives stopKoin in its module and comes back, with this test's navigator, in the next test.
            if (!routerReplaced) loadKoinModules(module { single<ChatApi> { router() } }).also { routerReplaced = true }
        }

    private fun router(): ChatApi =
        Proxy.newProxyInstance(ChatApi::class.java.classLoader, arrayOf(ChatApi::class.java)) { proxy, method, args ->
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "uploadAttachment" -> sourceListener = args[2] as (DocumentState) -> Unit
                "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
                "equals" -> return@newProxyInstance proxy === args[0]
                "toString" -> return@newProxyInstance "ChatApi stand-in"
            }
            null
        } as ChatApi

    /** The documents page of the wizard's own page list, once the owner role is chosen. */
    private fun documentsStep(viewModel: RegistrationViewModel): DocumentsPresenter {
        viewModel.updateRole(UserRole("1", "Owner", "owner", null))
        awaitUntil { viewModel.visiblePagesFlow.value.any { it is DocumentsPage } }
        val page = viewModel.visiblePagesFlow.value.first { it is DocumentsPage }
        return DocumentsPage::class.java.getDeclaredField("useCase").apply { isAccessible = true }.get(page) as DocumentsPresenter
    }

    /** What the source dialog and the camera hand back: the photo source, then the picked file. */
    private fun pickPhoto(presenter: DocumentsPresenter, viewModel: RegistrationViewModel, type: DocumentType, file: File) {
        presenter.pickDocument(type)
        // The source dialog's "photo" answer (AppRouter hands it on as DocumentState.Failed).
        sourceListener!!(DocumentState.Failed)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.setResult(ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))))
    }

    private fun photo(name: String) = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, name)
        .apply { writeBytes(ByteArray(2048) { it.toByte() }) }

    @Test
    fun ownerUploadsTheRequiredDocumentsAndGoesOn() {
        val viewModel = koin.get<RegistrationViewModel> { parametersOf("+70000000001", false) }
        val presenter = documentsStep(viewModel)
        val uploads = server.requests.count { it.path.startsWith("/client_api/files/files") }
        assertFalse(presenter.canSubmitFlow.value)

        pickPhoto(presenter, viewModel, DocumentType.STATEMENT, photo("statement.jpg"))
        awaitUntil { presenter.documentsListFlow.value[0].files.singleOrNull()?.id == 701 }
        assertFalse(presenter.canSubmitFlow.value)

        pickPhoto(presenter, viewModel, DocumentType.PASSPORT, photo("passport.jpg"))
        awaitUntil { presenter.canSubmitFlow.value }
        val passport = presenter.documentsListFlow.value[1].files.single()
        assertEquals("passport.jpg", passport.name)
        assertTrue(passport.isMediaFile)
        assertEquals(DocumentItemAttributes.DocumentItemAttribute, passport.status)
        assertEquals(uploads + 2, server.requests.count { it.path.startsWith("/client_api/files/files") })

        val page = viewModel.pagerStateFlow.value.currentPage
        presenter.onContinue()
        assertEquals(
            listOf(
                RegistrationFileRequest(701, RegistrationFilesType.REGISTRATION_DOCUMENT),
                RegistrationFileRequest(701, RegistrationFilesType.PASSPORT),
            ),
            viewModel.registrationDataFlow.value.files,
        )
        assertEquals(page + 1, viewModel.pagerStateFlow.value.currentPage)
    }

    @Test
    fun aFileOfAnotherTypeIsAnErrorItemAndIsNotUploaded() {
        val viewModel = koin.get<RegistrationViewModel> { parametersOf("+70000000001", false) }
        val presenter = documentsStep(viewModel)
        val uploads = server.requests.count { it.path.startsWith("/client_api/files/files") }

        pickPhoto(presenter, viewModel, DocumentType.PASSPORT, photo("passport.txt"))
        awaitUntil { presenter.documentsListFlow.value[1].files.isNotEmpty() }
        val item = presenter.documentsListFlow.value[1].files.single()
        assertEquals("passport.txt", item.name)
        assertTrue(item.status is DocumentItemAttributes.TextStatus)
        assertFalse(presenter.canSubmitFlow.value)
        assertEquals(uploads, server.requests.count { it.path.startsWith("/client_api/files/files") })

        // Its state button takes the failed file off the list again.
        presenter.onFileSelected(DocumentType.PASSPORT, item)
        awaitUntil { presenter.documentsListFlow.value[1].files.isEmpty() }
    }
}
