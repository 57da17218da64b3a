package loyalty

import android.app.Application
import app.di51.AppModules
import app.locks.LockController
import app.notification2.RecordingRefreshEvent
import app.repository.BonusRepository
import app.repository.LoyaltyRepository
import app.resources2.ViewModelCache
import bonus.BonusViewModel
import com.beldevia.data.model.domain.loyalty_program.main.LoyaltyPaymentAvailability
import com.beldevia.data.model.domain.main_page.BonusLevel
import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo
import feature.loyalty.OverviewSectionState
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import loyalty.howto.HowToSectionState
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.state.Event

/**
 * The loyalty program screen's sections: the overview loaded through the loyalty Koin module and
 * reloaded on a refresh result, and the how-to section's actions and failed load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyProgramTest {
    private val calls = mutableListOf<String>()
    private val errors = mutableListOf<Throwable>()
    private val navigator = object : RootNavigator() {
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) {
            errors += error
        }
    }
    private val info = BonusLoyaltyInfo(BigDecimal(1500), BonusLevel.GOLD, 3, null, true, true, null)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun overviewComesFromTheLoyaltyModuleAndReloadsOnRefresh() {
        var loads = 0
        val cache = ViewModelCache()
        val koin = startKoin {
            modules(
                AppModules.viewModelModule,
                module {
                    single<BonusRepository> {
                        object : BonusRepository {
                            override suspend fun fetchBonusInfo(): BonusLoyaltyInfo = info.also { loads++ }
                        }
                    }
                    single { recording<LockController>() }
                    single<RootNavigator> { navigator }
                    single { cache }
                },
            )
        }.koin

        val viewModel = koin.get<BonusViewModel> { parametersOf("loyalty") }
        ShadowLooper.idleMainLooper()
        assertEquals(OverviewSectionState(isLoading = false, data = info), viewModel.state.value)

        cache.getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, "loyalty")
            .value = Event(RecordingRefreshEvent)
        ShadowLooper.idleMainLooper()
        assertEquals(2, loads)
    }

    @Test
    fun howToSectionActionsAndFailedLoad() {
        val viewModel = LoyaltyViewModel(
            "loyalty",
            object : LoyaltyRepository {
                override suspend fun fetchPaymentAvailability(): LoyaltyPaymentAvailability = throw IOException("offline")
            },
            navigator,
            recording(),
            ViewModelCache(),
            recording<LoyaltyProgramListener>(),
        )
        ShadowLooper.idleMainLooper()
        assertEquals(HowToSectionState(isLoading = false, data = null), viewModel.state.value)
        assertEquals("offline", errors.single().message)

        viewModel.onBuyWithPointsClick()
        viewModel.onInfoClick()
        viewModel.onTagClick()
        assertEquals(
            listOf("onBuyWithPointsClick()", "setPassword(https://realty.example/flats/)", "close()", "setPincode(loyalty)"),
            calls,
        )
    }

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += "${method.name}(${args.orEmpty().joinToString()})"
            null
        } as T
}
