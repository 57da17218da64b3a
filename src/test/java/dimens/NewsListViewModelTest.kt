package dimens

import android.os.Looper
import app.news.model2.NewsData
import app.news.model2.NewsPage
import app.news2.NewsSource
import app.stats.di.getModule
import app.tabs2.TabsRouter
import navigation4.RootNavigator
import news2.NewsLoadingStatus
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
 * The news list's view model as its Koin module builds it: the first page loads on creation, the next
 * one is asked for with the last news' cursor and appended, and the list is complete at the total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsListViewModelTest {

    private fun page(slug: String) = NewsPage("c-$slug", slug, "Title $slug", "", null, "", emptyList())

    private class Source : NewsSource {
        val cursors = mutableListOf<String?>()
        override suspend fun getNews(cursor: String?): NewsData {
            cursors += cursor
            return if (cursor == null) NewsData(3, listOf(page("a"), page("b"))) else NewsData(3, listOf(page("c")))
        }
        private fun page(slug: String) = NewsPage("c-$slug", slug, "Title $slug", "", null, "", emptyList())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadsFirstPageThenNextByCursorUntilFull() {
        val source = Source()
        val koin = startKoin {
            modules(
                getModule(),
                module {
                    single { RootNavigator() }
                    single<NewsSource> { source }
                    single<TabsRouter> { object : TabsRouter { override fun openNews(slug: String) = Unit } }
                },
            )
        }.koin
        val viewModel = koin.get<NewsListViewModel>()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(page("a"), page("b")), viewModel.stateFlow.value.newsList)
        assertEquals(NewsLoadingStatus.PART, viewModel.stateFlow.value.newsLoadingStatus)

        viewModel.loadCatalog()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.loadCatalog()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(null, "c-b"), source.cursors)
        assertEquals(listOf("a", "b", "c"), viewModel.stateFlow.value.newsList.map { it?.slug })
        assertEquals(NewsLoadingStatus.FULL, viewModel.stateFlow.value.newsLoadingStatus)
    }
}
