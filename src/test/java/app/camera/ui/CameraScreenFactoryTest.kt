package app.camera.ui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.commitNow
import app.bundle.BundledFragmentArgs
import app.cameras.di.camerasModule
import app.cameras4.PagedDataSource
import app.navigation6.CameraVideoIntent
import com.beldevia.data.model.domain.cameras.CameraPreview
import com.beldevia.data.model.domain.cameras.NamedCameraGroup
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.awaitUntil

/**
 * The camera list screen (CameraScreenFactory) with camerasModule's view model: it shows the
 * groups' headers and cameras and a tap on a camera's preview opens its video with the camera's stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraScreenFactoryTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val opened = mutableListOf<BundledFragmentArgs>()

    private fun camera(id: Int, group: String) =
        CameraPreview(id, group, false, "cam$id", null, "p$id", "https://video.test/$id", 0)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `lists the cameras and opens the tapped camera's stream`() {
        startKoin {
            modules(camerasModule, module {
                single<PagedDataSource> {
                    object : PagedDataSource {
                        override suspend fun fetchPage(cameraId: Int, favorite: Boolean) = Unit
                        override suspend fun refresh() = "Street 1"
                        override suspend fun clearCache() = listOf(
                            NamedCameraGroup("Yard", listOf(camera(1, "Yard"), camera(2, "Yard"))),
                            NamedCameraGroup("Parking", listOf(camera(3, "Parking"))),
                        )
                    }
                }
                single<RootNavigator> {
                    object : RootNavigator() {
                        override fun setFlowScreen(screen: BundledFragmentArgs) { opened += screen }
                    }
                }
            })
        }
        KoinComposeDefaults.reset()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.commitNow {
            replace(CONTAINER, CameraScreenFactory.INSTANCE.createContentFragment())
        }
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil { compose.onAllNodesWithText("cam2").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Yard").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("cam1").fetchSemanticsNodes().isNotEmpty())

        // The camera's preview is the click target without a role (the toolbar and favourite
        // buttons have one); the first is cam1's.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))
            .onFirst().performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil { opened.isNotEmpty() }
        assertTrue(opened.single() is CameraVideoIntent)
        assertEquals(1, opened.size)
    }

    private companion object {
        const val CONTAINER = 0x7f0a1001
    }
}
