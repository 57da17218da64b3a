package premium.mainsection

import android.app.Application
import app.premise.service.ConsentSource
import app.premise7.SectionRefresher
import app.premise7.di.premiumSectionsModule
import app.premium2.PremiumServiceKeys
import app.service.screens.ServiceScreenApi
import com.beldevia.data.model.domain.services_common.ServiceType
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.pullrefresh.Refresher

/**
 * The premium main screen's service card as premiumSectionsModule builds it: it loads the service
 * and opens that service's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CydeRiaViewModelTest {

    private val opened = mutableListOf<List<Any?>>()

    private val router = Proxy.newProxyInstance(
        ServiceScreenApi::class.java.classLoader, arrayOf(ServiceScreenApi::class.java)
    ) { _, method, args ->
        if (method.name == "showServiceScreen") opened += args.toList()
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as ServiceScreenApi

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `loads the service and opens its screen`() {
        val koin = startKoin {
            allowOverride(true)
            modules(
                premiumSectionsModule,
                module {
                    single { router }
                    single<Refresher> { SectionRefresher() }
                    single<ConsentSource> {
                        object : ConsentSource {
                            override suspend fun loadConsent() = PremiumServiceKeys("s1", ServiceType.INFO)
                        }
                    }
                },
            )
        }.koin
        val viewModel = koin.createScope<app.premise7.PremiumFragment>("page").get<CydeRiaViewModel>()
        ShadowLooper.idleMainLooper()
        assertEquals(ServiceState(isLoading = false, service = PremiumServiceKeys("s1", ServiceType.INFO)), viewModel.state.value)

        viewModel.openService()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("s1", ServiceType.INFO, "", null), opened.single())
    }
}
