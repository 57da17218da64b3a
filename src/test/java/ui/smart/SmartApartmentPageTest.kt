package ui.smart

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.account.repository.AccountRepository
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.DialogHost
import com.beldevia.strana_android.R
import com.google.android.material.tabs.TabLayout
import com.github.terrakok.cicerone.Screen
import elvalin.ElvaLinSectionViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFragment
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.awaitUntil

/**
 * The smart apartment page from the main page's banner: the banner's action goes through the page's
 * router (App's Koin graph) to the page on the root navigator, which loads the premise's devices
 * from the stand-in server (seed: two devices, one disconnected).
 */
@RunWith(RobolectricTestRunner::class)
class SmartApartmentPageTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)
    private lateinit var activity: FragmentActivity

    @Before
    fun openApp() = runBlocking {
        val koin = GlobalContext.get()
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        activity = activityController.setup().get()
        koin.get<RootNavigator>().attachNavigator(DialogNavigator(activity, object : DialogHost {
            override fun bind(uiText: UiText) = Unit
            override fun setToolbar(dialog: AlertDialog) = Unit
            override fun showFragment(fragment: DialogFragment, str: String) = Unit
            override fun toErrorState(throwable: Throwable, z: Boolean): Screen? = null
        }, android.R.id.content))
    }

    @After
    fun tearDown() {
        activityController.destroy()
        stopKoin()
    }

    @Test
    fun bannerOpensTheSmartApartmentWithThePremiseDevices() {
        val banner = GlobalContext.get().createScope<MainPageFragment>("page").get<ElvaLinSectionViewModel>()
        banner.onBack()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.last()
        assertEquals(ElvaLinFragment::class.java, page.javaClass)

        val smart = ViewModelProvider(page)[SmartViewModel::class.java]
        awaitUntil { smart.devices.value != null }
        assertEquals(listOf("Hall light", "Kitchen leak sensor"), smart.devices.value!!.map { it.name })
        assertEquals(listOf(true, false), smart.devices.value!!.map { it.active })
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(page.getString(R.string.smart_device), tabs!!.getTabAt(0)?.text)
        assertEquals(true, server.requests.any { it.path.startsWith("/smart_home_api/devices/5d0c6f2e-0000-4000-8000-000000000101/main") })
    }

    @Test
    fun aDeviceOpensItsPageWithItsControls() {
        GlobalContext.get().get<feature.payments.PaymentsScreen>().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        val smart = ViewModelProvider(activity.supportFragmentManager.fragments.last())[SmartViewModel::class.java]
        awaitUntil { smart.devices.value != null }

        smart.onDeviceSelected("SN-1001")
        shadowOf(Looper.getMainLooper()).idle()
        val device = activity.supportFragmentManager.fragments.last()
        assertEquals(app.smart.ui.SmartDeviceControlFragment::class.java, device.javaClass)
        val views = com.beldevia.strana_android.databinding.FragmentSmartDeviceControlBinding.bind(device.requireView())
        awaitUntil { views.toolbar.title == "Hall light" }
        // The switch and the text signal, then the device's connection, power, serial number and firmware rows.
        assertEquals(6, views.recyclerView.adapter!!.itemCount)
    }
}
