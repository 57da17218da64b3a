package dropdown

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.notification2.UiText
import app.resources2.ViewModelCache
import com.beldevia.strana_android.R
import dialog.executionconfirm.ExecutionNotConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.request.dialog.ChangeStatusAction
import status.request.dialog.ChangeStatusRequestDialog
import testing.SeedServer

/**
 * The dialogs that hand a result back to their opener (App's Koin graph): the status change sheet and the
 * execution confirmation post through the tag's shared LiveData of `ViewModelCache`; the dropdown tells its
 * parent fragment the picked option.
 */
@RunWith(RobolectricTestRunner::class)
class ResultDialogsTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    private val activity: FragmentActivity by lazy { controller.setup().get() }
    private val results get() = GlobalContext.get().get<ViewModelCache>()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun statusSheetClosedFromOutsidePostsSubmit() {
        val sheet = ChangeStatusRequestDialog.newInstance("request-1")
        sheet.show(activity.supportFragmentManager, "status")
        idle()

        sheet.requireView().requireViewById<View>(R.id.roundRectView).performClick()
        idle()

        val posted = results.getViewModel<ChangeStatusAction>(ChangeStatusAction::class.java.name, "request-1").value
        assertEquals(ChangeStatusAction.SubmitAction, posted?.content)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("status") == null)
    }

    @Test
    fun executionConfirmationHandsBackTheText() {
        val sheet = ExecutionNotConfirmDialog.newInstance("work-7")
        sheet.show(activity.supportFragmentManager, "confirm")
        idle()

        sheet.requireView().requireViewById<EditText>(R.id.edit_input).setText("Not done")
        sheet.requireView().requireViewById<View>(R.id.button).performClick()
        idle()

        assertEquals("Not done", results.getViewModel<String>(String::class.java.name, "work-7").value?.content)
    }

    class Host : Fragment(), DropdownOptionsDialog.SelectionListener {
        val picked = mutableListOf<Pair<String, DropdownOption>>()
        override fun onOptionSelected(blockId: String, option: DropdownOption) {
            picked += blockId to option
        }
    }

    @Test
    fun dropdownTellsItsParentThePickedOption() {
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val first = DropdownOption.TextIdOption("a", UiText.StringText("First"))
        val second = DropdownOption.TextIdOption("b", UiText.StringText("Second"))
        val dialog = DropdownOptionsDialog.newInstance(OptionsBlock.TextOptionsList("sort", listOf(first, second), "a"), 40)
        dialog.show(host.childFragmentManager, "options")
        idle()

        val list = dialog.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(listOf("First", "Second"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        list.getChildAt(1).performClick()
        idle()

        assertEquals(listOf("sort" to second), host.picked)
        assertTrue(host.childFragmentManager.findFragmentByTag("options") == null)
    }
}
