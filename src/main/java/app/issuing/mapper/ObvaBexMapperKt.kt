/*
 * Converts network date and time lists into domain lists. Each list mapper passes its own timeZone
 * string to every item mapper, so all item labels in one list are formatted in that list's zone.
 */
package app.issuing.mapper

import app.network.gmtZone
import app.network3.FormatUtils
import com.beldevia.data.model.domain.issuing_keys.DateItem
import com.beldevia.data.model.domain.issuing_keys.DateList
import com.beldevia.data.model.domain.issuing_keys.TimeItem
import com.beldevia.data.model.domain.issuing_keys.TimeList
import com.beldevia.feature.screens.issuing_keys.date_select.data.network.DateItemNt
import com.beldevia.feature.screens.issuing_keys.date_select.data.network.DateListNt
import com.beldevia.feature.screens.issuing_keys.date_select.data.network.TimeItemNt
import com.beldevia.feature.screens.issuing_keys.date_select.data.network.TimeListNt

/**
 * dateName is built by FormatUtils from the raw date in the zone that gmtZone derives from the
 * timeZone string, while date keeps the raw time value.
 */
fun DateItemNt.toDateItem(timeZone: String): DateItem = DateItem(
    date = date.time,
    dateName = with(FormatUtils) { date.formatDayMonthWeekday(timeZone.gmtZone()) },
    count = count,
)

fun DateListNt.toDateList(): DateList = DateList(
    dates = dates.map { dateItemNt -> dateItemNt.toDateItem(timeZone = timeZone) },
    timeZone = timeZone,
)

/**
 * Unlike DateItem, each TimeItem also stores the zone string alongside its formatted timeName.
 */
fun TimeItemNt.toTimeItem(timeZone: String): TimeItem = TimeItem(
    time = time.time,
    timeName = with(FormatUtils) { time.formatTime(timeZone.gmtZone()) },
    timeZone = timeZone,
    count = count,
)

fun TimeListNt.toTimeList(): TimeList = TimeList(
    timeZone = timeZone,
    times = times.map { timeItemNt -> timeItemNt.toTimeItem(timeZone = timeZone) },
)
