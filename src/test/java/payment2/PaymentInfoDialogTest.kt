package payment2

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.notification2.UiText
import com.beldevia.strana_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment info sheet opened after a payment: it shows the payment's date in the date line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentInfoDialogTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    private val activity: FragmentActivity by lazy { controller.setup().get() }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dateIsShownInTheDateLine() {
        val payment = PaymentInfoState(7, UiText.StringText("Service payment"), "12.03.24", null, emptyList(), null)
        val dialog = PaymentInfoDialog.newInstance("payment", payment)
        dialog.show(activity.supportFragmentManager, "payment")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("12.03.24", dialog.requireView().requireViewById<TextView>(R.id.dateText).text.toString())
    }
}
