package app.slider

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.smart.ui.SettingsItem
import app.smart.ui.SmartItem
import com.beldevia.strana_android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartDeviceVideoItemTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.Theme_Default)

    @Test
    fun `the open button of a camera without a player yet opens that camera`() {
        val opened = mutableListOf<SmartItem.VideoItem>()
        val item = SmartDeviceVideoItem(SettingsItem.VideoItem(7, "Entrance", "rtsp://cam/7", null) { opened += it })
        val holder = item.getViewHolder(item.createBinding(LayoutInflater.from(context), null))
        item.bindView(holder, emptyList())

        holder.binding.btOpen.performClick()

        assertEquals(listOf(SmartItem.VideoItem(7, "Entrance", "rtsp://cam/7")), opened)
    }
}
