package app.serviceinfo

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import app.config.features.CatalogPushNotificationsFlag
import app.deeplink.CatalogDeepLinkHandler
import app.deeplink.DeepLinkRouter
import app.navigation6.ScreenFactory
import app.resources2.ViewModelCache
import app.navigation6.ServiceFragmentScreen
import app.service.items.ServiceDocumentItem
import app.di16.appModule
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.providedservice.ServiceInfo
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.strana_android.R
import com.github.terrakok.cicerone.Screen
import com.google.android.material.appbar.MaterialToolbar
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import files.ServiceRepository
import java.lang.reflect.Proxy
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.awaitUntil

/**
 * The service info page as ServiceFragmentScreen opens it and app/di16/AppModule.kt builds its view
 * model: it loads the screen's service from the repository, shows its name, description and
 * documents, opens a document in the browser and the parent service on the button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceInfoFragmentTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private val asked = mutableListOf<Any?>()
    private val opened = mutableListOf<Screen>()
    private val service = ServiceInfo(
        id = "s1", name = "Cleaning", serviceType = ServiceType.INFO, subtitle = null,
        description = "<p>Twice a week</p>", image = null, gallery = null,
        documents = listOf(Document(1, "Terms", "pdf", "https://example.test/terms.pdf")),
        parentService = "p1", parentServiceType = ServiceType.INFO, parentServiceName = "Home",
    )

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `shows the service the repository gives and opens its document and parent`() {
        val repository = Proxy.newProxyInstance(
            ServiceRepository::class.java.classLoader, arrayOf(ServiceRepository::class.java)
        ) { _, method, args ->
            if (method.name != "getServiceInfo") throw UnsupportedOperationException(method.name)
            asked += args[0]
            service
        } as ServiceRepository
        startKoin {
            modules(appModule, module {
                single { repository }
                single<RootNavigator> {
                    object : RootNavigator() {
                        override fun presentScreen(screen: Screen) { opened += screen }
                    }
                }
                single { deepLinkRouter() }
            })
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ServiceFragmentScreen("s1").createContentFragment()
        activity.supportFragmentManager.commitNow { replace(CONTAINER, fragment) }
        val main = shadowOf(Looper.getMainLooper())
        main.idle()

        assertEquals(listOf<Any?>("s1"), asked)
        val view = fragment.requireView()
        assertEquals("Cleaning", view.requireViewById<MaterialToolbar>(R.id.toolbar).title)
        val list = view.requireViewById<RecyclerView>(R.id.recyclerViewInfoService)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FastAdapter<GenericItem>
        // The rows are built off the main thread: title image, title, description, one document.
        awaitUntil { adapter.itemCount > 0 }
        assertEquals(4, adapter.itemCount)

        val document = adapter.getItem(3) as ServiceDocumentItem
        adapter.onClickListener!!.invoke(null, adapter.getAdapter(3)!!, document, 3)
        main.idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.test/terms.pdf"), intent.data)

        assertTrue(view.requireViewById<android.view.View>(R.id.secondLayout).isShown)
        view.requireViewById<android.view.View>(R.id.action_button).performClick()
        assertTrue(opened.single() is ServiceFragmentScreen)
    }

    private companion object {
        const val CONTAINER = 0x7f0a1001
    }
}

private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    throw UnsupportedOperationException(method.name)
} as T

/** The page opens no deep link here: the router's parts are never asked. */
private fun deepLinkRouter() = DeepLinkRouter(
    unused(), unused(), CatalogDeepLinkHandler(ViewModelCache(), ScreenFactory(unused()), CatalogPushNotificationsFlag(unused())), unused()
)
