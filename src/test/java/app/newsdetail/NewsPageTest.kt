package app.newsdetail

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.filter.FilterUpdate
import app.nav2.NavSection
import app.navigation6.FlagScreen
import app.resources2.ViewModelCache
import app.route.ContentRouter
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ScreenActivity
import testing.SeedServer
import testing.awaitUntil

/**
 * A news item's page by slug, from the news list (the main page's `FlagScreen`, the buyer's news tab)
 * on App's Koin graph against the stand-in server: the list shows the seed's news, a tapped one opens
 * its page, which loads the news by its slug and shows its blocks, the catalogue button among them,
 * which opens the buyer pager on the catalogue filtered by the news' project.
 */
@RunWith(RobolectricTestRunner::class)
class NewsPageTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var screen: ScreenActivity
    private val navigator get() = GlobalContext.get().get<RootNavigator>()

    @Before
    fun openApp() {
        screen = ScreenActivity(navigator)
    }

    @After
    fun tearDown() {
        try {
            screen.close()
        } finally {
            stopKoin()
        }
    }

    private fun shown(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return screen.activity.supportFragmentManager.fragments.map { it.javaClass.name }
    }

    private fun awaitText(text: String) =
        awaitUntil(what = text) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aNewsOfTheListOpensItsPage() {
        // The buyer pager the catalogue button opens is recorded, not shown.
        var pagerOpened = false
        loadKoinModules(module { factory<ContentRouter> { object : ContentRouter { override fun openSolsaNia() { pagerOpened = true } } } })
        navigator.presentScreen(FlagScreen())
        awaitText("Keys handed over in River Park")

        compose.onAllNodesWithText("Keys handed over in River Park", substring = true)[0].performClick()
        awaitUntil { shown().last() == NewsDetailedFragment::class.java.name }
        awaitText("its owners get their keys")
        awaitText("Choose a flat")

        val request = server.requests.last { it.operationName == "newsPage" }
        assertTrue(request.body, request.body.contains("river-park-keys"))
        assertEquals(1, compose.onAllNodesWithText("Choose a flat").fetchSemanticsNodes().size)

        // The catalogue button: the buyer pager opens on the catalogue, filtered by the news' city and project.
        compose.onAllNodesWithText("Choose a flat")[0].performClick()
        awaitUntil { pagerOpened }
        val cache = GlobalContext.get().get<ViewModelCache>()
        assertEquals(NavSection.CATALOG, cache.getViewModel<NavSection>(NavSection::class.java.name, "tag_caldano_change_page").value?.content)
        val filter = cache.getViewModel<FilterUpdate>(FilterUpdate::class.java.name, "tag_caldano_change_filter").value?.content?.data
        assertEquals("city-1", filter?.cityId)
        assertEquals(listOf("project-1"), filter?.project)
    }
}
