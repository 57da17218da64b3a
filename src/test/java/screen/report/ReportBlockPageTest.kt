package screen.report

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.bundle.FragmentScreen
import app.report.gallery.LormeRioDetailedUi
import com.beldevia.data.model.domain.zalratia.BraraVelType
import com.beldevia.data.model.domain.zalratia.GalleryImageInfo
import com.beldevia.data.model.domain.zalratia.ImagePair
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import com.beldevia.data.model.domain.zalratia.RatingData
import com.beldevia.data.model.domain.zalratia.ReportGallery
import com.beldevia.data.model.domain.zalratia.RequestsData
import com.beldevia.data.model.domain.zalratia.RequestsStatistics
import com.github.terrakok.cicerone.Screen
import imageviewer2.ImageViewerScreen
import lormerio.ConfigStore
import navigation4.RootNavigator
import obsavia.GalleryViewModel
import obsavia.LormeRioDetailedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.theme2.AppTheme
import com.beldevia.strana_android.KoinComposeDefaults

/**
 * The management company's report opens a block (rating, month's requests, before/after galleries)
 * through the report router of App's graph; the block page shows its parts and opens a photo in the
 * image viewer.
 */
@RunWith(RobolectricTestRunner::class)
class ReportBlockPageTest {
    init {
        // koin-compose keeps the Koin of its first composition; this test composes with App's.
        KoinComposeDefaults.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private var activity: ActivityController<ComponentActivity>? = null
    private val opened = mutableListOf<Screen>()

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private fun photo(name: String, type: BraraVelType) = GalleryImageInfo("http://localhost/$name.jpg", name, type)

    private val block = LormeRioBlock(
        name = "Cleaning",
        description = "Yard and entrances",
        ratingData = RatingData(4.5f, "From 12 residents"),
        monthlyStatistics = RequestsStatistics(
            "Requests this month", RequestsData("Total", 7), RequestsData("Done", 5), RequestsData("In work", 2),
        ),
        hasPhotoReport = true,
        galleries = listOf(
            ReportGallery("Entrance 1", listOf(ImagePair(photo("e1-before", BraraVelType.BEFORE), photo("e1-after", BraraVelType.AFTER)))),
            ReportGallery("Entrance 2", listOf(ImagePair(photo("e2-before", BraraVelType.BEFORE), photo("e2-after", BraraVelType.AFTER)))),
        ),
    )

    @Test
    fun reportBlockOpensItsPageWhichShowsItsPartsAndOpensAPhoto() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { opened += screen }
                }
            }
        })
        GlobalContext.get().get<ConfigStore>().openReportBlock(block)
        assertTrue((opened.single() as FragmentScreen).createContentFragment() is LormeRioDetailedFragment)

        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also {
            it.get().setContent { AppTheme { LormeRioDetailedUi(block) } }
        }
        shadowOf(Looper.getMainLooper()).idle()
        listOf("Cleaning", "Yard and entrances", "From 12 residents", "Requests this month", "Entrance 1", "Entrance 2")
            .forEach { compose.onNodeWithText(it).assertExists() }
        assertEquals(2, compose.onAllNodesWithText("До").fetchSemanticsNodes().size)

        GalleryViewModel(GlobalContext.get().get(), GlobalContext.get().get())
            .openImage(block.galleries[1].imagePairs[0].after, activity!!.get())
        assertTrue(opened.last() is ImageViewerScreen)
    }
}
