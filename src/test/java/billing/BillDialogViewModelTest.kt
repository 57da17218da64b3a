package billing

import app.di16.appModule
import android.app.Application
import android.os.Looper
import app.config2.ConfigsProvider
import app.navigation6.ScreenFactory
import app.resources2.ViewModelCache
import java.lang.reflect.Proxy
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The bill dialog's model as app/di16/AppModule.kt builds it from the dialog's (tag, bill): it shows the
 * bill it was opened with and reports to the caller's tag whether it was paid or just closed; the
 * close that follows a payment reports nothing more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillDialogViewModelTest {
    private val cache = ViewModelCache()
    private val bill = BillInfoState(5, "Plumbing", "01.01.2026", "350 ₽", false, null, null, null, emptyList())

    @After
    fun tearDown() = stopKoin()

    private fun result(tag: String): BillEvent? {
        shadowOf(Looper.getMainLooper()).idle()
        return cache.getViewModel<BillEvent>(BillEvent::class.java.name, tag).value?.getContentIfNotHandled()
    }

    @Test
    fun `paying reports the bill's id and the following close reports nothing`() {
        val koin = startKoin {
            modules(appModule, module {
                single { cache }
                single { RootNavigator() }
                single {
                    ScreenFactory(Proxy.newProxyInstance(ConfigsProvider::class.java.classLoader, arrayOf(ConfigsProvider::class.java)) { _, m, _ ->
                        throw UnsupportedOperationException(m.name)
                    } as ConfigsProvider)
                }
            })
        }.koin

        val paid = koin.get<BillDialogViewModel> { parametersOf("paid-tag", bill) }
        assertEquals(bill, paid.bill.value)
        paid.onPayClicked()
        paid.onDismissed()
        assertEquals(5, (result("paid-tag") as BillEvent.Paid).id)

        koin.get<BillDialogViewModel> { parametersOf("closed-tag", bill) }.onDismissed()
        assertTrue(result("closed-tag") is BillEvent.Dismissed)
    }
}
