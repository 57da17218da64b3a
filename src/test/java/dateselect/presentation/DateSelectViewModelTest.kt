package dateselect.presentation

import android.app.Application
import android.os.Looper
import app.dateselect.DateSelectSource
import app.menu.main.viewModelModule
import app.network.gmtZone
import app.network3.FormatUtils
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.issuing_keys.DateItem
import com.beldevia.data.model.domain.issuing_keys.DateList
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import com.beldevia.data.model.domain.issuing_keys.TimeItem
import com.beldevia.data.model.domain.issuing_keys.TimeList
import java.util.Date
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The key-issue date picker as app.menu.main binds it: the date passed in preselects its day, the
 * times of that day are asked for in epoch seconds, and the picked time goes back under the tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateSelectViewModelTest {
    private val day1 = 1_700_006_400_000L
    private val day2 = 1_700_092_800_000L
    private fun name(millis: Long) = with(FormatUtils) { Date(millis).formatDayMonthWeekday("+3".gmtZone()) }
    private val asked = mutableListOf<Pair<String, Long>>()
    private val source = object : DateSelectSource {
        override suspend fun getDateList(branchId: String) =
            DateList(listOf(DateItem(day1, name(day1), 3), DateItem(day2, name(day2), 1)), "+3")

        override suspend fun getTimeList(calendarEventId: String, selectedDate: Long): TimeList {
            asked += calendarEventId to selectedDate
            return TimeList(
                listOf(TimeItem(day2 + 3_600_000, "10:00", "+3", 1), TimeItem(day2 + 7_200_000, "11:00", "+3", 2)),
                "+3"
            )
        }
    }
    private val cache = ViewModelCache()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `preselects the passed day and sends the picked time back under the tag`() {
        val koin = startKoin {
            modules(viewModelModule, module {
                single<DateSelectSource> { source }
                single { cache }
                single { RootNavigator() }
            })
        }.koin
        val initial = DateWithZone(Date(day2 + 60_000), "+3")
        val viewModel = koin.get<DateSelectViewModel> { parametersOf("arg_selected_data", "ev7", initial) }
        val main = shadowOf(Looper.getMainLooper())
        main.idle()

        assertEquals(listOf("ev7" to day2 / 1000), asked)
        assertEquals(listOf(false, true), viewModel.state.value.dates.map { it.isSelected })
        assertEquals(false, viewModel.state.value.hasSelection)

        viewModel.selectTime(viewModel.state.value.times[1])
        viewModel.confirmSelection()
        main.idle()

        val sent = cache.getViewModel<DateWithZone>(DateWithZone::class.java.name, "arg_selected_data").value
        assertEquals(DateWithZone(Date(day2 + 7_200_000), "+3"), sent?.content)
    }
}
