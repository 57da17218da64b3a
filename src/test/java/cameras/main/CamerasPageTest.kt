package cameras.main

import android.os.Looper
import app.account.repository.AccountRepository
import app.bundle.BundledFragmentArgs
import app.camera.ui.CameraScreenFactory
import cameras.favorites.FavoriteCamerasPage
import com.github.terrakok.cicerone.Screen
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * The cameras page's view models from App's Koin graph (app/di34) against the stand-in server, all
 * on the one camera cache: the page's header, the all-cameras section (groups, cameras, a camera
 * opening its video with the server's stream address, "show all" opening the camera list), the
 * favourites section (the favourite cameras, its header opening the favourite cameras page) and
 * the search's list with its favourite toggle.
 */
@RunWith(RobolectricTestRunner::class)
class CamerasPageTest {
    private class Recorder : RootNavigator() {
        val presented = mutableListOf<Screen>()
        val flows = mutableListOf<BundledFragmentArgs>()
        override fun presentScreen(screen: Screen) { presented += screen }
        override fun setFlowScreen(screen: BundledFragmentArgs) { flows += screen }
    }

    private val navigator = Recorder()
    private val koin get() = GlobalContext.get()

    @Before
    fun selectPremise() = runBlocking {
        loadKoinModules(module { single<RootNavigator> { navigator } })
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the page shows the premise's address and that it has cameras`() {
        val page = koin.get<CamerasMainViewModel>()
        idle()
        awaitUntil { !page.state.value.loading && page.state.value.title.isNotEmpty() }
        assertTrue(page.state.value.camerasAvailability)
    }

    @Test
    fun `all cameras list by group and a camera opens its video`() {
        val section = koin.get<camera.viewmodel.CameraListViewModel>()
        idle()
        awaitUntil { !section.state.value.loading }
        assertEquals(listOf("Yard", "Parking"), section.state.value.groups.map { it.name })
        assertEquals("Yard", section.state.value.selectGroup?.name)
        assertEquals(listOf("Playground", "Entrance", "Bicycle room", "Gate"), section.state.value.cameras.map { it.name })

        val gate = section.state.value.cameras.last()
        section.openCamera(gate)
        val intent = navigator.flows.single().createIntent(RuntimeEnvironment.getApplication())
        assertEquals(gate.source, intent.getStringExtra("camera_url"))
        assertEquals("Gate", intent.getStringExtra("camera_name"))

        section.refresh()
        assertEquals(listOf<Screen>(CameraScreenFactory.INSTANCE), navigator.presented)
    }

    @Test
    fun `favourites list the favourite cameras and open the favourites page`() {
        val favourites = koin.get<camera.preview.CameraPreviewViewModel>()
        idle()
        awaitUntil { !favourites.state.value.loading }
        assertEquals(listOf("Entrance", "Bicycle room"), favourites.state.value.data.map { (it as com.beldevia.data.model.domain.cameras.CameraPreview).name })

        favourites.navigateBack()
        assertEquals(listOf<Screen>(FavoriteCamerasPage), navigator.presented)
    }

    @Test
    fun `search lists the cameras and toggles a favourite on the server`() {
        val search = koin.get<app.camera.preview.CameraPreviewViewModel>()
        idle()
        awaitUntil { !search.stateFlow.value.isLoading }
        assertEquals(4, search.stateFlow.value.cameras.size)

        // The Playground camera is no favourite: the toggle adds it, and the cache shows it so.
        search.updateCameraState(1, false)
        awaitUntil { search.stateFlow.value.cameras.first().isFavorite }
        assertTrue(server.requests.any { it.path == "/client_api/v2/premise/cameras/add_to_favorites/" && it.body.contains("1") })
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        @ClassRule @JvmField val server = SeedServer()
    }
}
