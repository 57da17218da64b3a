package com.beldevia.strana_android.screens.news.news_details

import app.di16.appModule
import analytics.AnalyticsSender
import analytics.YandexEventsSender
import android.app.Application
import app.auth2.AuthSource
import app.config.features.CatalogPushNotificationsFlag
import app.config2.ConfigsProvider
import app.deeplink.CatalogDeepLinkHandler
import app.deeplink.DeepLinkRouter
import app.navigation6.ScreenFactory
import app.notification2.UiText
import app.resources2.ViewModelCache
import app.zenrevio.ScreensRouter
import com.beldevia.data.model.domain.SharingInfo
import com.beldevia.data.model.domain.news.BoundedService
import com.beldevia.data.model.domain.news.EventDetails
import com.beldevia.data.model.domain.news.NewsContent
import com.beldevia.data.model.domain.news.NewsPage
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.strana_android.screens.news.di.newsDetailsModule
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import premises.PremiseRepository

/**
 * The event screen's model as app/di16/AppModule.kt builds it for an event id: it loads that event's
 * details from the news repository, shows the service button for a bound service, and shares an
 * event without an image as text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsDetailsViewModelTest {
    private val asked = mutableListOf<Int>()
    private val details = EventDetails(
        NewsContent(7, "Open day", "<p>Come</p>", null, Date(0), SharingInfo("Open day", "Come", null, "https://l/7", null), null),
        BoundedService("s1", ServiceType.INFO, "Info"),
    )

    private val repository = object : AuthSource {
        override suspend fun resendCode(phone: Int): EventDetails = details.also { asked += phone }
        override suspend fun verifyCode(confirmId: Int?, code: String?, guardianNumber: String?): NewsPage = throw UnsupportedOperationException()
        override fun observeStatus(): Flow<Int> = emptyFlow()
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `loads the event's details and shares it as text`() {
        val configs = unused<ConfigsProvider>()
        val screens = ScreenFactory(configs)
        val koin = startKoin {
            modules(appModule, newsDetailsModule, module {
                single<AuthSource> { repository }
                single { AnalyticsSender(YandexEventsSender()) }
                single { RootNavigator() }
                single { screens }
                single {
                    DeepLinkRouter(unused<ScreensRouter>(), unused<PremiseRepository>(),
                        CatalogDeepLinkHandler(ViewModelCache(), screens, CatalogPushNotificationsFlag(unused<debug.features.ConfigsProvider>())), configs)
                }
            })
        }.koin

        val viewModel = koin.get<NewsDetailsViewModel> { parametersOf(7) }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(7), asked)
        assertEquals(details, viewModel.detailsFlow.value)
        assertTrue(viewModel.serviceAvailability.value)

        viewModel.shareNewsContent()
        ShadowLooper.idleMainLooper()
        val share = viewModel.shareEvents.value?.getContentIfNotHandled() as ShareAction.ShareText
        assertEquals(UiText.StringText("Open day\n\nCome\n\nhttps://l/7"), share.text)
        assertEquals(7, ShareReceiver.requestCode)
    }
}
