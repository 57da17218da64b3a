package cameras.favorites

import android.os.Looper
import app.account.repository.AccountRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The favourite cameras page's view model from App's Koin graph (app/di34) against the stand-in
 * server: it lists the premise's favourite cameras under the premise's address, and the bookmark of
 * one takes it off the favourites on the server and off the list.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteCamerasTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `lists the favourite cameras and takes one off`() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        val viewModel = koin.get<FavoriteCamerasViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil { viewModel.state.value.cameras != null }
        assertEquals(listOf("Entrance", "Bicycle room"), viewModel.state.value.cameras!!.map { it.name })
        assertTrue(viewModel.state.value.title.isNotEmpty())
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/premise/cameras/$PREMISE/?favorite=true") })

        // The bookmark of a favourite passes its flag (true): the camera is taken off.
        viewModel.setFavorite(2, true)
        awaitUntil { viewModel.state.value.cameras!!.map { it.name } == listOf("Bicycle room") }
        assertTrue(server.requests.any { it.path == "/client_api/v2/premise/cameras/remove_from_favorites/" && it.body.contains("2") })
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        @ClassRule @JvmField val server = SeedServer()
    }
}
