package app.di16

import app.cameras.CameraNavigation
import app.dalvelix.DalveLixNavigation
import app.flag.CallRouter
import app.fragments3.FragmentHost
import app.outages.OutagesRouter
import app.phone.PhoneRouter
import app.premise.nav.NortaViaRouter
import app.properties.PropertyEditor
import app.route.ContentRouter
import app.screens2.BillsRepository
import app.service.screens.ServiceScreenApi
import browser.fragment.DalriNixRouter
import lormerio.ConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import onboardingnav.OnboardingRouter
import parking.ParkingRouter
import routing.LaunchRouter
import kotlin.reflect.KClass

/**
 * App's graph, with `DependencyModule` loaded, resolves the routers that built screens inject and that only
 * `DependencyModule` binds now (the repeats of `ScreensRouterModule` and the launch screen's `OnboardingNavigatorModule` are gone), each to the navigator it names.
 */
@RunWith(RobolectricTestRunner::class)
class DependencyModuleGraphTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun appGraphResolvesTheRoutersDependencyModuleBinds() {
        val koin = GlobalContext.get()
        val expected: Map<KClass<*>, String> = mapOf(
            PhoneRouter::class to "app.phone.PhoneRouterImpl",
            ServiceScreenApi::class to "app.navigation4.ServiceNavigatorImpl",
            BillsRepository::class to "app.navigation2.DocumentNavigatorImpl",
            FragmentHost::class to "app.navigation2.ReportRouter",
            app.services3.Router::class to "app.navigation2.ServiceNavigatorImpl",
            PropertyEditor::class to "app.navigation2.PropertyFlowNavigator",
            CallRouter::class to "app.navigation2.IntercomRouter",
            DalriNixRouter::class to "app.navigation2.UrlNavigator",
            NortaViaRouter::class to "app.navigation2.ServicesNavigatorImpl",
            DalveLixNavigation::class to "app.navigation2.DalveLixRouter",
            ConfigStore::class to "app.navigation2.LormeRioRouter",
            ContentRouter::class to "app.navigation2.HomeNavigator",
            OutagesRouter::class to "app.navigation2.HomeRouter",
            ParkingRouter::class to "app.navigation2.ParkingNavigator",
            CameraNavigation::class to "app.navigation2.CameraRouter2",
            LaunchRouter::class to "app.navigation2.OnboardingNavigator",
            OnboardingRouter::class to "app.navigation2.OnboardingNavigator",
        )
        val resolved = expected.keys.associateWith { koin.get<Any>(it).javaClass.name }
        assertEquals(expected, resolved)
    }
}
