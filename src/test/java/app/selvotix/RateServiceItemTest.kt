package app.selvotix

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.ids.getThemeColor
import com.beldevia.data.model.domain.feedback.ItemCSI
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemRateServiceBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateServiceItemTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.Theme_Default)

    @Test
    fun `a checked point is still checked when its cell is scrolled off and back`() {
        val item = RateServiceItem(ItemCSI("1", "On time", null))
        val cell = ItemRateServiceBinding.inflate(LayoutInflater.from(context))
        item.bindView(cell, emptyList())
        cell.layout.performClick()

        // Scrolled off screen, the cell is recycled; scrolled back, the point is bound to a fresh cell.
        item.unbindView(cell)
        val again = ItemRateServiceBinding.inflate(LayoutInflater.from(context))
        item.bindView(again, emptyList())

        assertEquals(context.getThemeColor(2130968852), (again.layout.background as ColorDrawable).color)
    }
}
