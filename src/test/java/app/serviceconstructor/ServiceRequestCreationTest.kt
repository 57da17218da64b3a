package app.serviceconstructor

import android.net.Uri
import android.os.Looper
import app.account.repository.AccountRepository
import app.service.selection.ServiceSelection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import testing.awaitUntil

/**
 * A service request made in the service's order form (the constructor), with App's Koin graph
 * against the stand-in server: without the required text nothing is sent; a picked photo is
 * uploaded and the request goes out with the text and the photo's id.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceRequestCreationTest {

    companion object {
        private lateinit var server: StubServer
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"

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

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) = awaitUntil(timeoutSeconds = 20, condition = condition)

    private fun posts(path: String) = server.requests.filter { it.method == "POST" && it.path == path }

    @Test
    fun `a request is sent with its text and an uploaded photo, never without the text`() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        val viewModel = koin.get<ServiceConstructorViewModel> { parametersOf("s-1", false) }
        viewModel.items.observeForever { }
        waitFor { viewModel.items.value != null }

        // The required text is empty: the form shows that block and sends nothing.
        viewModel.onSendClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("el-text", viewModel.items.value!!.transitionBlockId)

        val photo = File.createTempFile("leak", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.addSelectedFile(Uri.fromFile(photo), ActivityRequestCode.REQUEST_SELECT_IMAGE, "el-photos")
        waitFor { posts("/client_api/services/elements/upload_images/").isNotEmpty() }
        viewModel.onCommentChanged("el-text", "The kitchen tap leaks")
        waitFor {
            val files = viewModel.items.value!!.blocks.first { it.block.id == "el-photos" }.selectionInfo
            (files as? ServiceSelection.UserMediaFiles)?.addedMediaFiles?.singleOrNull()?.position == 501
        }
        assertTrue(posts("/client_api/tickets/services/").isEmpty())

        viewModel.onSendClick()
        waitFor { posts("/client_api/tickets/services/").isNotEmpty() }
        val body = posts("/client_api/tickets/services/").single().body
        assertTrue(body, body.contains("\"premise_id\":\"$PREMISE\""))
        assertTrue(body, body.contains("The kitchen tap leaks"))
        assertTrue(body, body.contains("501"))
    }
}
