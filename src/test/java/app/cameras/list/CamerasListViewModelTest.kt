package app.cameras.list

import android.app.Application
import android.os.Looper
import app.camera.ui.CameraPreviewListener
import app.cameras.di.camerasModule
import app.cameras3.ListItem
import app.cameras4.PagedDataSource
import com.beldevia.data.model.domain.cameras.CameraPreview
import com.beldevia.data.model.domain.cameras.NamedCameraGroup
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The camera list as its module binds it: each group's header comes before its cameras, in the
 * repository's order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CamerasListViewModelTest {
    private fun camera(id: Int, group: String) =
        CameraPreview(id, group, false, "cam$id", null, "p$id", "rtsp://$id", 0)

    private val source = object : PagedDataSource {
        override suspend fun fetchPage(cameraId: Int, favorite: Boolean) = Unit
        override suspend fun refresh() = "Street 1"
        override suspend fun clearCache() = listOf(
            NamedCameraGroup("Yard", listOf(camera(1, "Yard"), camera(2, "Yard"))),
            NamedCameraGroup("Parking", listOf(camera(3, "Parking"))),
        )
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `lists each group's header before its cameras`() {
        val koin = startKoin {
            modules(camerasModule, app.di.domain.viewModelModule, module {
                single<PagedDataSource> { source }
                single<CameraPreviewListener> { CameraPreviewListener { } }
                single { RootNavigator() }
            })
        }.koin
        val viewModel = koin.get<CamerasListViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = viewModel.uiState.value.data!!.items.map {
            when (it) {
                is ListItem.HeaderItem -> it.name
                is ListItem.CameraItem -> it.preview.name
            }
        }
        assertEquals(listOf("Yard", "cam1", "cam2", "Parking", "cam3"), rows)
        assertEquals("Street 1", viewModel.uiState.value.premiseTitle)
    }
}
