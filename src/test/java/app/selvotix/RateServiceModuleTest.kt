package app.selvotix

import app.di16.appModule
import android.app.Application
import android.os.Looper
import analytics.AnalyticsSender
import analytics.KeyValueAnalytics
import analytics.MetersAnalytics
import analytics.YandexEventsSender
import androidx.test.core.app.ApplicationProvider
import app.counter.info.CounterInfoViewModel
import app.resources2.ViewModelCache
import counters.CountersViewModel
import counters3.CounterRepository
import docs.api.DocsApi
import app.account.repository.AccountRepository
import app.feedback.api.FeedbackApi
import com.beldevia.data.model.domain.feedback.FeedbackType
import java.lang.reflect.Proxy
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rate dialog's model as app/di16/AppModule.kt builds it from the dialog's arguments (feedback id,
 * type, ticket, service): a request's questionnaire is asked for by its ticket id alone, a
 * service's by type and service id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateServiceModuleTest {
    private val asked = mutableListOf<List<Any?>>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val api = fake<FeedbackApi> { name, args ->
        if (name != "submitFeedbackWithComment") throw UnsupportedOperationException(name)
        asked += args.dropLast(1)
        null
    }

    @After
    fun tearDown() = stopKoin()

    private fun loadQuestionnaire(vararg dialogArgs: Any?) {
        val koin = startKoin {
            modules(appModule, rateServiceModule, module {
                single { api }
                single { fake<AccountRepository> { name, _ -> throw UnsupportedOperationException(name) } }
                single { RootNavigator() }
            })
        }.koin
        koin.get<CsiFeedbackViewModel> { parametersOf(*dialogArgs) }.loadCsi(4)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `a request's questionnaire is asked for by its ticket`() {
        loadQuestionnaire(null, FeedbackType.TICKET, "r1", "s1")
        assertEquals(listOf(listOf<Any?>(4, null, null, "r1")), asked)
    }

    @Test
    fun `a service's questionnaire is asked for by type and service`() {
        loadQuestionnaire(null, FeedbackType.SERVICE, "r1", "s1")
        assertEquals(listOf(listOf<Any?>(4, FeedbackType.SERVICE, "s1", null)), asked)
    }

    @Test
    fun `the meter screens' models are built with the meter id they are opened with`() {
        val detailsAsked = mutableListOf<Any?>()
        val sender = AnalyticsSender(YandexEventsSender())
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModule, rateServiceModule, module {
                single { fake<CounterRepository> { name, args ->
                    if (name == "getCounterDetail") detailsAsked += args[0]
                    throw UnsupportedOperationException(name)
                } }
                single { fake<AccountRepository> { name, _ -> throw UnsupportedOperationException(name) } }
                single { fake<DocsApi> { name, _ -> throw UnsupportedOperationException(name) } }
                single { MetersAnalytics(sender) }
                single { KeyValueAnalytics(sender) }
                single { ViewModelCache() }
                single { RootNavigator() }
            })
        }.koin
        koin.get<CountersViewModel>()
        koin.get<CounterInfoViewModel> { parametersOf(7) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(7), detailsAsked)
    }
}
