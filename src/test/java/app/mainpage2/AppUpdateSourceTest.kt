package app.mainpage2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import app.config2.ConfigsProvider
import app.di16.mainModule
import app.network.ServerUrl
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The store link MainActivity's update source offers: only for a build older than the server's
 * latest one, and not while offering is paused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateSourceTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(ServerUrl.PROPERTY, server.url("/").toString())
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(app.di18.module, mainModule, module { single<ConfigsProvider> { AppConfig() } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ServerUrl.PROPERTY)
        server.shutdown()
    }

    private fun softwareInfo(latestBuild: Int) = MockResponse().setBody(
        """{"latest_build_number":$latestBuild,"store_url":"market://details?id=app"}"""
    )

    @Test
    fun storeLinkOnlyForAnOlderBuildWhileNotPaused() = runBlocking {
        val source = getKoin().get<AppUpdateSource>()
        val build = AppConfig().versionCode
        server.enqueue(softwareInfo(build + 1))
        server.enqueue(softwareInfo(build))
        server.enqueue(softwareInfo(build + 1))
        server.enqueue(softwareInfo(build + 1))

        assertEquals("market://details?id=app", source.fetchStoreUrl())
        assertEquals("", source.fetchStoreUrl())
        source.pause()
        assertEquals("", source.fetchStoreUrl())
        source.resume()
        assertEquals("market://details?id=app", source.fetchStoreUrl())
        assertEquals("/client_api/v2/app/software_info/", server.takeRequest().path)
    }
}
