package app.serviceconstructor

import app.di16.appModule
import android.app.Application
import android.os.Looper
import analytics.AnalyticsSender
import analytics.YandexEventsSender
import app.account.repository.AccountRepository
import app.api.ClientApi
import app.resources2.ViewModelCache
import app.service.selection.GroupedCartItems
import app.service.selection.ProductCardState
import app.service.selection.ServiceSelection
import app.serviceconstructor.di.serviceConstructorModule
import com.beldevia.data.model.domain.providedservice.BlockDependency
import com.beldevia.data.model.domain.providedservice.HierarchyBlock
import com.beldevia.data.model.domain.providedservice.ServiceBlock
import com.beldevia.data.model.domain.providedservice.ServiceOption
import com.beldevia.data.model.domain.providedservice.ServiceProduct
import com.beldevia.data.model.domain.providedservice.ServiceWithBlockHierarchy
import com.beldevia.data.model.domain.providedservice.TicketInfo
import files.ServiceRepository
import java.lang.reflect.Proxy
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.core.app.ApplicationProvider
import org.koin.android.ext.koin.androidContext
import app.chat.di.chatModule
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.state.Event

/**
 * The constructor's view model as app/di16/AppModule.kt builds it: it loads the service from
 * the repository, prices the products of the visible blocks only, and takes the cart's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceConstructorViewModelTest {
    private val wash = ServiceProduct("wash", "Wash", 150f, 30, null)
    private val dry = ServiceProduct("dry", "Dry", 99.5f, null, null)
    private val service = ServiceWithBlockHierarchy(
        id = "s1", name = "Cleaning", description = "", image = null, buttonTitle = null,
        isAutoInvoice = false, isRated = false, ticketInfo = TicketInfo(null, null, null, null),
        blocks = listOf(
            HierarchyBlock(
                ServiceBlock.SingleSelectionRadioBlock(
                    "kind", "Kind", listOf(ServiceOption.Simple("basic", "Basic"), ServiceOption.Simple("extra", "Extra")),
                    required = true, order = 1, default = "basic"
                ),
                listOf(
                    HierarchyBlock(
                        ServiceBlock.ProductsBlock(
                            "goods", 2, "Goods", false, listOf(wash, dry), BlockDependency("kind", listOf("extra"))
                        ),
                        emptyList()
                    )
                )
            )
        )
    )
    private val asked = mutableListOf<Any?>()
    private val repository = Proxy.newProxyInstance(
        ServiceRepository::class.java.classLoader, arrayOf(ServiceRepository::class.java)
    ) { _, method, args ->
        if (method.name != "getServiceConstructor") throw UnsupportedOperationException(method.name)
        asked += args[0]
        service
    } as ServiceRepository
    private fun <T> unused(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) }
    )
    private val cache = ViewModelCache()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `prices the products of visible blocks and takes the cart's answer`() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModule, serviceConstructorModule, chatModule, module {
                single { repository }
                single { cache }
                single { unused(AccountRepository::class.java) }
                single { unused(ClientApi::class.java) }
                single { RootNavigator() }
                single { AnalyticsSender(YandexEventsSender()) }
            })
        }.koin
        val viewModel = koin.get<ServiceConstructorViewModel> { parametersOf("s1", false) }
        val totals = mutableListOf<Float>()
        viewModel.totalPrice.observeForever { totals += it }
        viewModel.cartProducts.observeForever { }
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        assertEquals(listOf<Any?>("s1"), asked)
        assertEquals(0f, totals.last())

        // The goods depend on "extra": chosen while "basic" is selected they don't count.
        viewModel.onProductChanged(wash, "goods", 2, true)
        viewModel.onProductChanged(dry, "goods", 1, true)
        main.idle()
        assertEquals(0f, totals.last())

        viewModel.onSingleOptionSelected("kind", "extra")
        main.idle()
        assertEquals(399.5f, totals.last())
        assertEquals(listOf("wash" to 2, "dry" to 1), viewModel.cartProducts.value?.map { it.id to it.amount })

        // The cart leaves one wash: the price follows.
        cache.getViewModel<GroupedCartItems>(GroupedCartItems::class.java.name, "ServiceConstructorViewModel:cart_dialog")
            .value = Event(GroupedCartItems(mapOf("goods" to ServiceSelection.ProductsSelection(listOf(ProductCardState("wash", 1, true))))))
        main.idle()
        assertEquals(150f, totals.last())
    }
}
