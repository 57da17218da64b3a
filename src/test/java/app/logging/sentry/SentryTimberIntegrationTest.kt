package app.logging.sentry

import android.app.Application
import com.beldevia.strana_android.utils.sentry.SentryTimberIntegration
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

/** The app's Timber integration: an error log becomes a Sentry event, an info log a breadcrumb on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SentryTimberIntegrationTest {

    @After
    fun tearDown() {
        Sentry.close()
        Timber.uprootAll()
    }

    @Test
    fun errorLogReachesSentryWithTheInfoLogAsBreadcrumb() {
        val seen = mutableListOf<SentryEvent>()
        Sentry.init { options ->
            options.dsn = "http://key@localhost/1"
            // Seen and dropped here, so nothing is sent.
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ -> seen += event; null }
            options.addIntegration(SentryTimberIntegration())
        }

        Timber.i("opened the door")
        Timber.w("slow answer")
        Timber.e("payment %s failed", "p1")

        val event = seen.single()
        assertEquals(SentryLevel.ERROR, event.level)
        assertEquals("payment p1 failed", event.message?.formatted)
        assertEquals(listOf("opened the door", "slow answer"), event.breadcrumbs?.map { it.message })
    }
}
