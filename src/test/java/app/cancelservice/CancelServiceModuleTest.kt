package app.cancelservice

import app.di16.appModule
import android.app.Application
import android.os.Looper
import app.resources2.ViewModelCache
import app.servicerequests.repository.RequestsRepository
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The cancel dialog's model as app/di16/AppModule.kt builds it from the dialog's (tag, ticket id,
 * reason required): reasons are asked for that ticket, and with none to pick the cancellation is
 * posted at once under the dialog's tag, where the request screen reads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelServiceModuleTest {
    private val asked = mutableListOf<Any?>()
    private val cache = ViewModelCache()

    private val repository = Proxy.newProxyInstance(
        RequestsRepository::class.java.classLoader, arrayOf(RequestsRepository::class.java)
    ) { _, method, args ->
        if (method.name != "getCancellationReasons") throw UnsupportedOperationException(method.name)
        asked += args[0]
        emptyList<Any>()
    } as RequestsRepository

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `with no reasons the cancellation is posted under the dialog's tag`() {
        val koin = startKoin {
            modules(appModule, cancelServiceModule, module {
                single { repository }
                single { cache }
            })
        }.koin

        koin.get<CancelServiceViewModel> { parametersOf("dialog-tag", "t9", true) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>("t9"), asked)
        val event = cache.getViewModel<CancelRequestEvent>(CancelRequestEvent::class.java.name, "dialog-tag")
            .value?.getContentIfNotHandled()
        assertEquals(CancelRequestEvent.RequestCanceled("t9", null, null), event)
    }
}
