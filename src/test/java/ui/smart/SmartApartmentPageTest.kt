package ui.smart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.account.repository.AccountRepository
import com.beldevia.strana_android.R
import com.google.android.material.tabs.TabLayout
import elvalin.ElvaLinSectionViewModel
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ScreenActivity
import testing.SeedServer
import testing.awaitUntil
import testing.showsText

/**
 * The smart apartment page from the main page's banner: the banner's action goes through the page's
 * router (App's Koin graph) to the page on the root navigator, which shows the premise's devices
 * from the stand-in server (seed: two devices, one disconnected); a tapped device opens its page,
 * whose settings button opens its settings.
 */
@RunWith(RobolectricTestRunner::class)
class SmartApartmentPageTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private lateinit var screen: ScreenActivity
    private val activity get() = screen.activity

    @Before
    fun openApp() = runBlocking {
        val koin = GlobalContext.get()
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        screen = ScreenActivity(koin.get())
    }

    @After
    fun tearDown() {
        screen.close()
        stopKoin()
    }

    /** Taps the list row showing [text] (the row's own view, whose click the list's adapter handles). */
    private fun tapRow(root: View, text: String) {
        var row: View = generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
            .flatten().first { it is TextView && it.text.toString() == text && it.isShown }
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    @Test
    fun bannerOpensTheSmartApartmentWithThePremiseDevices() {
        // The premise has the smart apartment (its availability answers), so the main page's banner shows.
        val banner = GlobalContext.get().createScope<MainPageFragment>("page").get<ElvaLinSectionViewModel>()
        awaitUntil { !banner.uiState.value.isLoading }
        assertEquals(false, banner.uiState.value.isError)
        banner.onBack()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.last()
        assertEquals(ElvaLinFragment::class.java, page.javaClass)

        // The page lists the premise's devices on its tab, also once their pictures from the stand-in are in.
        awaitUntil { page.requireView().findViewById<ImageView>(R.id.icon)?.drawable != null }
        awaitUntil { page.requireView().showsText("Hall light") && page.requireView().showsText("Kitchen leak sensor") }
        // Each row shows the device's name in its name text.
        assertEquals("Hall light", page.requireView().findViewById<TextView>(R.id.nameText)?.text.toString())
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals("Devices", tabs!!.getTabAt(0)?.text)
        assertEquals(true, server.requests.any { it.path.startsWith("/smart_home_api/devices/5d0c6f2e-0000-4000-8000-000000000101/main") })
    }

    @Test
    fun aDeviceOpensItsPageWithItsControlsAndItsSettingsRenameIt() {
        GlobalContext.get().get<feature.payments.PaymentsScreen>().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        val smart = activity.supportFragmentManager.fragments.last()
        awaitUntil { smart.requireView().showsText("Hall light") }

        tapRow(smart.requireView(), "Hall light")
        shadowOf(Looper.getMainLooper()).idle()
        val device = activity.supportFragmentManager.fragments.last()
        assertEquals(app.smart.ui.SmartDeviceControlFragment::class.java, device.javaClass)
        val views = com.beldevia.strana_android.databinding.FragmentSmartDeviceControlBinding.bind(device.requireView())
        awaitUntil { views.toolbar.title == "Hall light" }
        // The switch and the text signal, then the device's connection, power, serial number and firmware rows.
        assertEquals(6, views.recyclerView.adapter!!.itemCount)
        awaitUntil { device.requireView().showsText("12 W") && device.requireView().showsText("SN 1001") }

        // The settings button opens the device's settings with its name, and saving a new name sends it.
        views.imageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = activity.supportFragmentManager.fragments.last()
        assertEquals(app.smart2.SmartDeviceSettingFragment::class.java, settings.javaClass)
        val form = com.beldevia.strana_android.databinding.FragmentSmartDeviceSettingBinding.bind(settings.requireView())
        awaitUntil { form.etDeviceName.text.toString() == "Hall light" }
        form.etDeviceName.setText("Lamp")
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }) { form.gradientButton.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        form.gradientButton.performClick()
        awaitUntil { server.requests.any { it.method == "PATCH" && it.path == "/smart_home_api/update-device-name/5d0c6f2e-0000-4000-8000-000000000101/SN-1001/Lamp" } }
    }
}
