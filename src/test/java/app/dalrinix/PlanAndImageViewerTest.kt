package app.dalrinix

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import browser.fragment.WebPageScreen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.ScreenActivity
import testing.awaitUntil

/**
 * The viewers on App's Koin graph: the plan page the premise page's router opens (`WebPageScreen`)
 * shows the plan with its address; tapping the plan opens it in the image viewer, titled by its
 * counter; the image gallery shows the tapped photo of its count.
 */
@RunWith(RobolectricTestRunner::class)
class PlanAndImageViewerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val navigator get() = GlobalContext.get().get<RootNavigator>()

    @Before
    fun openActivity() {
        page = ScreenActivity(GlobalContext.get().get())
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    private fun awaitText(text: String) =
        awaitUntil(what = text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun thePlanOpensInTheImageViewer() {
        navigator.setScreen(WebPageScreen("https://media.example/plans/flat-12.png", "Block 3, flat 12"))
        awaitText("Block 3, flat 12")

        // The plan image is the page's clickable node that is no button (the toolbar's back is one).
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))
            .performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil(what = "the image viewer") { page.shown() == "image.viewer.ImageViewerFragment" }
        val counter = page.activity.getString(app.resources.R.string.image_viewer_counter, 1, 1)
        awaitText(counter)

    }

    @Test
    fun theImageGalleryShowsThePhotoOfItsCount() {
        // As the news page, the service page and the bonus actions open it on a tapped image.
        val images = listOf("https://media.example/a.jpg", "https://media.example/b.jpg", "https://media.example/c.jpg")
        navigator.setScreen(app.navigation6.ImageGalleryScreen(images, 1))
        awaitUntil(what = "the gallery") { page.shown() == app.photo.PhotoListFragment::class.java.name }
        val title = page.activity.getString(com.beldevia.strana_android.R.string.ui_photo_of_pager, 2, 3)
        awaitUntil(what = title) {
            page.activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(
                com.beldevia.strana_android.R.id.toolbar,
            )?.title?.toString() == title
        }
    }
}
