package app.home

import app.di16.appModule
import analytics.AnalyticsSender
import analytics.RequestsAnalytics
import analytics.YandexEventsSender
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import app.account.repository.AccountRepository
import app.config.features.PremiumMainTabbarFeature
import app.home.di.userRequestsModule
import app.resources2.ViewModelCache
import app.screens.StateScreen
import app.servicerequests.repository.RequestsRepository
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.premise.AccountState
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.domain.premise.MiriTro
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.strana_android.R
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import config.OutagesRequestsFlag
import data.user.UserRepository
import debug.features.ConfigsProvider
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.requests.adapter.RequestItem
import testing.awaitUntil

/**
 * The requests tab as StateScreen opens it in its tab scope and app/di16/AppModule.kt builds its view
 * model: it refreshes the selected premise's requests, lists the active ones on the first tab and
 * the finished ones on the second.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRequestsFragmentTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private val refreshed = mutableListOf<Any?>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `lists the premise's active requests, the finished ones on the second tab`() {
        val requests = listOf(request("r1", "12", ServiceRequestState.IN_PROGRESS), request("r2", "7", ServiceRequestState.DONE))
        val repository = proxy<RequestsRepository> { name, args ->
            when (name) {
                "observeServiceRequests" -> flowOf(if (args[0] == "p1") requests else emptyList())
                "refreshRequests" -> { refreshed += args[0]; Unit }
                else -> throw UnsupportedOperationException(name)
            }
        }
        startKoin {
            modules(appModule, userRequestsModule, module {
                single { repository }
                single { proxy<AccountRepository> { name, _ -> if (name == "propertyFlow") flowOf(premise) else throw UnsupportedOperationException(name) } }
                single { proxy<UserRepository> { name, _ -> if (name == "observePremiumState") MutableStateFlow(false) else throw UnsupportedOperationException(name) } }
                single { proxy<app.notifications.NotificationsRepository> { name, _ -> throw UnsupportedOperationException(name) } }
                single<ConfigsProvider> { object : ConfigsProvider { override fun isEnabled(tag: String) = false } }
                single { RequestsAnalytics(AnalyticsSender(YandexEventsSender())) }
                single { ViewModelCache() }
                single { RootNavigator() }
                factory { PremiumMainTabbarFeature(get()) }
                factory { OutagesRequestsFlag(get()) }
            })
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = StateScreen.createContentFragment().apply { arguments = bundleOf("ScopedNavigator:scope_name" to "requests") }
        activity.supportFragmentManager.commitNow { replace(CONTAINER, fragment) }
        val view = fragment.requireView()
        val list = view.requireViewById<RecyclerView>(R.id.rvRequests)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FastAdapter<GenericItem>
        fun shown(): List<String> = (0 until adapter.itemCount).map { (adapter.getItem(it) as RequestItem).request.id }

        // The rows are built off the main thread.
        awaitUntil { shown() == listOf("r1") }
        assertEquals(listOf<Any?>("p1"), refreshed)
        assertFalse(view.requireViewById<View>(R.id.tvEmptyList).isShown)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("\u211612", list.getChildAt(0).requireViewById<TextView>(R.id.commentText).text.toString())

        val tabs = view.requireViewById<TabLayout>(R.id.tabRequests)
        tabs.getTabAt(1)!!.select()
        awaitUntil { shown() == listOf("r2") }
    }

    private val premise = Property(
        buildingId = "b1", buildingName = "Park", buildingShortName = "Park", id = "p1", address = "Lenina 1, 5",
        customName = null, floor = 3, area = 40f, propertyType = MiriTro("flat", "Flat", "flat", ""), residentialComplex = "Park",
        company = "UK", companyType = CompanyType.SERVICE_COMPANY, companyId = "c1", buildingStreet = "Lenina",
        buildingHouseNumber = "1", projectName = "Park", serviceForMessages = null, image = null, number = 5,
        balance = 0f, isDone = true, isPayment = false, accountState = AccountState.PROPERTY, chatBotAvailable = false,
        getKeyServiceId = null, hasCounters = false, hasCameras = false, hasSmart = false, apartment = "5",
    )

    private fun request(id: String, number: String, state: ServiceRequestState) = ServiceRequest(
        id = id, number = number, name = "Leak", description = "Kitchen tap", state = state, stateLabel = state.name,
        date = Date(0), rating = 0, feedbackStatus = null, premiseId = "p1", chatId = null, datePlannedCompletion = null,
        dateCompletion = null, overdueDays = null, dateSpecialistArrival = null, isRateAwaiting = false, seen = true,
        requestType = null, provider = null, isExpired = false,
    )

    private companion object {
        const val CONTAINER = 0x7f0a1001
    }
}

private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T
