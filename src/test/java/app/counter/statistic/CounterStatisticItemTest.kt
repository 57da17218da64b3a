package app.counter.statistic

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.counters.statistic.CounterStatisticPoint
import app.counters.statistic.CounterStatisticState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemCounterStatisticBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterStatisticItemTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.Theme_Default)

    @Test
    fun bindingPutsConsumptionOnXAndPremisesOnTheRightAxisWithTheirLabels() {
        val binding = ItemCounterStatisticBinding.inflate(LayoutInflater.from(context))
        val item = CounterStatisticItem(
            CounterStatisticState(
                title = R.string.app_name,
                percentile = 40,
                unit = "kWh",
                difference = 20f,
                values = listOf(CounterStatisticPoint(10f, 3), CounterStatisticPoint(20f, 7)),
            )
        )
        item.bindView(item.getViewHolder(binding), emptyList())

        val chart = binding.chart
        assertEquals(10f, chart.xAxis.axisMinimum)
        assertEquals(20f, chart.xAxis.axisMaximum)
        assertEquals(3f, chart.axisRight.axisMinimum)
        assertEquals(7f, chart.axisRight.axisMaximum)
        assertEquals(2, chart.data.getDataSetByIndex(0).entries.size)
        // The first x label names the axis, the others carry the state's unit.
        assertEquals("Потребление", chart.xAxis.valueFormatter!!.getAxisLabel(10f, chart.xAxis))
        assertEquals("15 kWh", chart.xAxis.valueFormatter!!.getAxisLabel(15f, chart.xAxis))
        // The bottom premises label is blank and the top one names the unit.
        assertEquals("", chart.axisRight.valueFormatter!!.getFormattedValue(3f))
        assertEquals("7 квартир", chart.axisRight.valueFormatter!!.getFormattedValue(7f))
    }
}
