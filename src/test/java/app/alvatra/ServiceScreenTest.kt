package app.alvatra

import analytics.AnalyticsSender
import analytics.BonusesAnalytics
import analytics.YandexEventsSender
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import app.di16.appModule
import app.navigation6.ServiceScreen
import bonus.action.BonusActionItem
import com.beldevia.data.model.domain.providedservice.BonusAction
import com.beldevia.data.model.domain.providedservice.BonusActionsPage
import com.beldevia.data.model.domain.providedservice.Discount
import com.beldevia.data.model.domain.providedservice.DiscountGroup
import com.beldevia.data.model.domain.providedservice.DiscountGroupsPage
import com.beldevia.data.model.domain.providedservice.DiscountsPage
import com.beldevia.strana_android.R
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import discounts.DiscountGroupItem
import files.ServiceRepository
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.yield
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.activateAppMetrica
import testing.awaitUntil

/**
 * ServiceScreen opens the service's two tabs: the bonuses tab lists the discount groups and the
 * services tab the bonus actions, both loaded from the service repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceScreenTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private val fuel = Discount("d1", "Fuel", "5%", null, 0)
    private val repository = Proxy.newProxyInstance(
        ServiceRepository::class.java.classLoader, arrayOf(ServiceRepository::class.java)
    ) { _, method, args ->
        val answer: Any = when (method.name) {
            "getDiscountGroups" -> DiscountGroupsPage(listOf(DiscountGroup("g1", "Cars", listOf(fuel))), null)
            "getFavoriteDiscountsPage" -> DiscountsPage(listOf(fuel), null, 1)
            "getBonusActions" -> BonusActionsPage(false, listOf(BonusAction("a1", "preview", "original")))
            else -> throw UnsupportedOperationException(method.name)
        }
        // Answers later, on the main looper, as a network call would.
        @Suppress("UNCHECKED_CAST")
        suspend { yield(); answer }.startCoroutine(args.last() as Continuation<Any>)
        COROUTINE_SUSPENDED
    } as ServiceRepository

    @After
    fun tearDown() = stopKoin()

    private fun Fragment.listItems(listId: Int): List<Any> {
        val adapter = requireView().findViewById<RecyclerView>(listId)!!.adapter as FastAdapter<*>
        return (0 until adapter.itemCount).mapNotNull { adapter.getItem(it) }
    }

    @Test
    fun showsTheBonusesAndServicesTabsOfTheService() {
        activateAppMetrica()
        startKoin {
            modules(appModule, module {
                single { repository }
                single { RootNavigator() }
                single { BonusesAnalytics(AnalyticsSender(YandexEventsSender())) }
            })
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ServiceScreen("s1", "Bonuses").createContentFragment()
        activity.supportFragmentManager.commitNow { replace(CONTAINER, fragment) }

        // The lists are built off the main thread, then handed back to it.
        fun bonuses() = fragment.childFragmentManager.fragments.singleOrNull()?.takeIf { it.view != null }
            ?.listItems(R.id.discountsRecyclerView).orEmpty().filterIsInstance<DiscountGroupItem>().map { it.discounts.id }
        awaitUntil { bonuses().isNotEmpty() }
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(2, tabs.tabCount)
        assertEquals(listOf("g1"), bonuses())

        tabs.getTabAt(1)!!.select()
        fun services() = fragment.childFragmentManager.fragments.last().takeIf { it.view != null }
            ?.listItems(R.id.recyclerView).orEmpty().filterIsInstance<BonusActionItem>().map { it.action.id }
        awaitUntil { services().isNotEmpty() }
        assertEquals(listOf("a1"), services())
    }

    private companion object {
        const val CONTAINER = 0x7f0a1001
    }
}
