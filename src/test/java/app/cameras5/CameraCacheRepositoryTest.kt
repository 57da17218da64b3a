package app.cameras5

import app.account.repository.AccountRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer

/**
 * The camera cache from App's Koin graph (app/di34) against the stand-in server: the first
 * collector loads the premise's cameras once, a favourite is patched into the cached list after the
 * server takes it, and a failed load (no premise
 * selected) leaves the flow on null instead of failing it.
 */
@RunWith(RobolectricTestRunner::class)
class CameraCacheRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    private fun selectPremise(id: String) = runBlocking {
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == id }.copy(isSelected = true))
    }

    private fun cameraRequests() = server.requests.count { it.path == "/client_api/buildings/premises/$PREMISE/cameras/" }

    @Test
    fun `loads once, then serves and patches the cached list`() = runBlocking {
        selectPremise(PREMISE)
        val cache = GlobalContext.get().get<CameraCacheRepository>()
        val before = cameraRequests()

        val cameras = cache.getCamerasFlow().first()!!
        assertEquals(listOf("Playground", "Entrance", "Bicycle room", "Gate"), cameras.cameras.map { it.name })
        assertSame(cameras, cache.ensureCamerasLoaded())
        assertEquals(before + 1, cameraRequests())

        cache.setFavorite(1, true)
        assertTrue(server.requests.any { it.path == "/client_api/v2/premise/cameras/add_to_favorites/" && it.body.contains("1") })
        assertEquals(listOf(true, true, true, false), cache.getCamerasFlow().first()!!.cameras.map { it.isFavorite })
        assertEquals(before + 1, cameraRequests())

        // A refresh reads the server again and replaces the cached list.
        val reloaded = cache.loadCameras()
        assertSame(reloaded, cache.getCamerasFlow().first())
        assertEquals(before + 2, cameraRequests())
    }

    @Test
    fun `a failed load leaves the flow on null`() = runBlocking {
        // No premise is selected yet, so the load fails before asking the server.
        val cache = GlobalContext.get().get<CameraCacheRepository>()
        assertNull(cache.getCamerasFlow().first())
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        @ClassRule @JvmField val server = SeedServer()
    }
}
