package app.dalrinix

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.DialogHost
import browser.fragment.WebPageScreen
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.awaitRecomposersEnded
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

    private lateinit var page: ActivityController<FragmentActivity>
    private var recomposersBefore = emptySet<Any>()
    private val navigator get() = GlobalContext.get().get<RootNavigator>()

    @Before
    fun openActivity() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        navigator.attachNavigator(DialogNavigator(page.get(), object : DialogHost {
            override fun bind(uiText: UiText) = Unit
            override fun setToolbar(dialog: AlertDialog) = Unit
            override fun showFragment(fragment: DialogFragment, str: String) = Unit
            override fun toErrorState(throwable: Throwable, z: Boolean): Screen? = null
        }, android.R.id.content))
    }

    @After
    fun tearDown() {
        try {
            // Commands posted after the test (an error, a late screen) wait for a next navigator.
            GlobalContext.get().get<RootNavigator>().releaseNavigation()
            page.pause().stop().destroy()
            awaitRecomposersEnded(recomposersBefore)
        } finally {
            stopKoin()
        }
    }

    private fun shown(): String? = page.get().supportFragmentManager.fragments.lastOrNull()?.javaClass?.name

    private fun awaitText(text: String) =
        awaitUntil(what = text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun thePlanOpensInTheImageViewer() {
        navigator.setScreen(WebPageScreen("https://media.example/plans/flat-12.png", "Block 3, flat 12"))
        awaitText("Block 3, flat 12")

        // The plan image is the page's clickable node that is no button (the toolbar's back is one).
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))
            .performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil(what = "the image viewer") { shown() == "image.viewer.ImageViewerFragment" }
        val counter = page.get().getString(app.resources.R.string.image_viewer_counter, 1, 1)
        awaitText(counter)

    }

    @Test
    fun theImageGalleryShowsThePhotoOfItsCount() {
        // As the news page, the service page and the bonus actions open it on a tapped image.
        val images = listOf("https://media.example/a.jpg", "https://media.example/b.jpg", "https://media.example/c.jpg")
        navigator.setScreen(app.navigation6.ImageGalleryScreen(images, 1))
        awaitUntil(what = "the gallery") { shown() == app.photo.PhotoListFragment::class.java.name }
        val title = page.get().getString(com.beldevia.strana_android.R.string.ui_photo_of_pager, 2, 3)
        awaitUntil(what = title) {
            page.get().findViewById<com.google.android.material.appbar.MaterialToolbar>(
                com.beldevia.strana_android.R.id.toolbar,
            )?.title?.toString() == title
        }
    }
}
