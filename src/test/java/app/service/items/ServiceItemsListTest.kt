package app.service.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.beldevia.strana_android.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Items of the service screen, laid out by a real RecyclerView through FastAdapter, show their data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceItemsListTest {

    @Test
    fun listBindsEachItemThroughItsOwnHolder() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        context.setTheme(R.style.Theme_Default)
        val itemAdapter = ItemAdapter<GenericItem>()
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = FastAdapter.with(itemAdapter)
        }
        itemAdapter.setNewList(
            listOf(
                TitleLvl2Item("options", "Cleaning"),
                ServiceContentPlainTextItem("Twice a week"),
                PlaceholderItem("options"),
            )
        )
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        recyclerView.layout(0, 0, 1080, 1920)

        assertEquals(3, recyclerView.childCount)
        val title = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("Cleaning", title.text.toString())
        val plain = recyclerView.findViewHolderForAdapterPosition(1)!!
        assertTrue(plain is ServiceContentPlainTextItem.ViewHolder)
        assertEquals("Twice a week", plain.itemView.requireViewById<TextView>(R.id.text).text.toString())
        assertTrue(recyclerView.findViewHolderForAdapterPosition(2) is PlaceholderItem.PlaceholderViewHolder)
    }
}
