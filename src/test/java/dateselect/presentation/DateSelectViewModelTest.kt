package dateselect.presentation

import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * The key-issue date picker (what the recording page's "Change the date" opens) from App's Koin graph
 * against the stand-in server: the seed's key-issue calendar shows its days and times in the calendar's
 * own zone (Moscow: 10:00 and 14:00 on the recording's next day, preselected), and the picked time
 * goes back under the tag.
 */
@RunWith(RobolectricTestRunner::class)
class DateSelectViewModelTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `shows the calendar's days and times in its zone and sends the picked time back under the tag`() {
        val koin = GlobalContext.get()
        // 19 December 2026, 10:00 Moscow: a time on the calendar's first day.
        val initial = DateWithZone(Date(1_797_663_600_000L), "Europe/Moscow")
        val viewModel = koin.get<DateSelectViewModel> { parametersOf("arg_selected_data", "key-issue-calendar", initial) }
        awaitUntil { viewModel.state.value.times.isNotEmpty() }

        val dates = viewModel.state.value.dates
        assertEquals(listOf(true, false), dates.map { it.isSelected })
        assertTrue(dates.map { it.dateName }.toString(), dates[0].dateName.startsWith("19 ") && dates[1].dateName.startsWith("20 "))
        assertEquals(listOf("10:00", "14:00"), viewModel.state.value.times.map { it.timeName })

        viewModel.selectTime(viewModel.state.value.times[1])
        viewModel.confirmSelection()
        val sent = koin.get<ViewModelCache>().getViewModel<DateWithZone>(DateWithZone::class.java.name, "arg_selected_data")
        awaitUntil { sent.value != null }
        assertEquals(Date(1_797_678_000_000L), sent.value?.content?.date)
    }

    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }
}
