package app.navigation2

import android.app.Application
import android.content.ComponentName
import androidx.fragment.app.FragmentFactory
import app.bundle.BundledFragmentArgs
import app.cameras.CameraNavigation
import app.deeplink.DeepLinkRouter
import app.flag.CallRouter
import app.intercom5.IntercomCallFragment
import app.fragments3.HomeFragmentRoute
import app.navigation3.ParamsScreen
import app.navigation6.CameraVideoIntent
import app.navigation6.ServiceFragmentScreen
import app.outages.OutagesRouter
import app.reservation.ui.PremiseReservationFragment
import app.route.ContentRouter
import browser.fragment.DalriNixRouter
import buyer.SolsaNiaScreen
import categories_page.CategoriesPageFragment
import com.beldevia.data.model.domain.cameras.CameraPreview
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.strana_android.screens.camera.video.CameraVideoActivity
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import imageviewer2.ImageViewerScreen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parking.ParkingRouter

/**
 * The navigators of app/navigation2 that App's graph now binds, each taken from that graph and
 * opening its screen on the root navigator (whose set, presented and flow screens are recorded); the
 * intercom call's router from the call screen its deep link opens.
 */
@RunWith(RobolectricTestRunner::class)
class JoinedNavigatorsTest {
    private val set = mutableListOf<Screen>()
    private val presented = mutableListOf<Screen>()
    private val flows = mutableListOf<BundledFragmentArgs>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { set += screen }
                    override fun presentScreen(screen: Screen) { presented += screen }
                    override fun setFlowScreen(screen: BundledFragmentArgs) { flows += screen }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    private inline fun <reified T : Any> router(): T = GlobalContext.get().get()

    @Test
    fun intercomCallDeepLinkOpensTheCallWhichEndsOnTheMainContainer() {
        val call = router<DeepLinkRouter>().toScreens("resident://app/intercom_call/false").single() as FragmentScreen
        assertTrue(call.createFragment(FragmentFactory()) is IntercomCallFragment)
        assertTrue(router<CallRouter>().intercomScreen() is ParamsScreen)
    }

    @Test
    fun servicesRouterOpensTheInfoServiceAndIgnoresOtherTypes() {
        router<app.services3.Router>().openServiceByType("s1", ServiceType.INFO)
        router<app.services3.Router>().openServiceByType("s2", ServiceType.BONUS)
        assertTrue(presented.single() is ServiceFragmentScreen)
    }

    @Test
    fun outagesGoHomeAndContentOpensTheBuyerPager() {
        router<OutagesRouter>().openHome()
        router<ContentRouter>().openSolsaNia()
        assertEquals(listOf<Screen>(HomeFragmentRoute.INSTANCE), set)
        assertEquals(listOf<Screen>(SolsaNiaScreen()), presented)
    }

    @Test
    fun parkingOpensTheReservationWithItsValues() {
        router<ParkingRouter>().openParkingPayment("project", "park1", "parking")
        val form = (set.single() as FragmentScreen).createFragment(FragmentFactory())
        assertTrue(form is PremiseReservationFragment)
        val args = form.requireArguments()
        assertEquals(listOf("project", "parking", "park1"), listOf(
            args.getString(PremiseReservationFragment.ARG_PROJECT_SLAG),
            args.getString(PremiseReservationFragment.ARG_PREMISE_TYPE),
            args.getString(PremiseReservationFragment.ARG_PREMISE_ID),
        ))
    }

    @Test
    fun cameraOpensItsVideoAndTheBrowserItsImage() {
        val camera = CameraPreview(1, "Yard", false, "Gate", null, "https://example.test/p.jpg", "rtsp://example.test/1", 2)
        router<CameraNavigation>().openCamera(camera)
        router<DalriNixRouter>().openImageViewer("https://example.test/i.jpg")
        val app: Application = RuntimeEnvironment.getApplication()
        val intent = (flows.single() as CameraVideoIntent).createIntent(app)
        assertEquals(ComponentName(app, CameraVideoActivity::class.java), intent.component)
        assertTrue(set.single() is ImageViewerScreen)
    }

    @Test
    fun theServicesListRouterOpensTheServicesTab() {
        router<servicelist.ServicesRouter>().openServiceList()
        assertTrue((set.single() as FragmentScreen).createFragment(FragmentFactory()) is CategoriesPageFragment)
    }
}
