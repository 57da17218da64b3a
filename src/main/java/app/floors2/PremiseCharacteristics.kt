/*
 * Turns a NortaVia premise into the ordered list of Characteristic rows shown for it, leaving out
 * rows whose source data is null. Dates go through one shared day.month.year formatter in UTC. The
 * day count from fact date to finish date becomes a plurals row. The floor is shown alone, or as a
 * fraction of the maximum floor when that is known.
 */
package app.floors2

import app.filter.CategoryFilter
import app.premise.NortaVia
import app.premise5.CharacteristicLabels
import app.premise5.DayPlurals
import app.uikit.ComposeTextContainer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

private val DATE_FORMAT = SimpleDateFormat(
    "dd.MM.yyyy",
    Locale.getDefault()
).also {
    // UTC keeps the printed day from moving with the device time zone, so a date at midnight UTC
    // prints as that same day everywhere.
    it.timeZone = TimeZone.getTimeZone("UTC")
}

fun NortaVia.buildCharacteristics(): List<Characteristic> {
    // listOfNotNull keeps the order below and drops the nulls from a missing project, dates, day
    // count or floor; the building, progress and number rows are always present.
    return listOfNotNull(
        project?.let {
            Characteristic(
                CharacteristicLabels.PROJECT_TITLE,
                ComposeTextContainer.StringContainer(it)
            )
        },
        Characteristic(
            CharacteristicLabels.BUILDING_TITLE,
            ComposeTextContainer.StringContainer(building)
        ),
        Characteristic(
            CharacteristicLabels.PROGRESS_TITLE,
            ComposeTextContainer.StringContainer("$currentLevel %")
        ),
        factDate?.let {
            Characteristic(
                CharacteristicLabels.START_DATE_TITLE,
                ComposeTextContainer.ResourceContainer(
                    CharacteristicLabels.START_DATE_TEXT,
                    listOf(DATE_FORMAT.format(it))
                )
            )
        },
        finishDate?.let {
            Characteristic(
                CharacteristicLabels.FINISH_DATE_TITLE,
                ComposeTextContainer.StringContainer(DATE_FORMAT.format(it))
            )
        },
        daysBetween(finishDate, factDate),
        floor?.let {
            Characteristic(
                CharacteristicLabels.FLOOR_TITLE,
                it.formatValue(maxFloor)
            )
        },
        Characteristic(
            when (type) {
                CategoryFilter.FLAT -> CharacteristicLabels.FLAT_TITLE
                else -> CharacteristicLabels.PREMISE_TITLE
            },
            ComposeTextContainer.StringContainer("№ $number")
        )
    )
}

private fun daysBetween(end: Date?, start: Date?): Characteristic? {
    // A missing date gives 0, which is handled the same way as equal dates.
    val daysBetween = if (end == null || start == null) {
        0
    } else {
        // Whole days, truncated toward zero: an end 10 days and 5 hours after the start gives 10,
        // and an end before the start gives a negative count.
        TimeUnit.DAYS.convert((end.time - start.time), TimeUnit.MILLISECONDS).toInt()
    }

    // Zero days, whether from a missing date or a gap under one day, yields no row at all.
    return if (daysBetween != 0) {
        Characteristic(
            CharacteristicLabels.DAYS_TITLE,
            ComposeTextContainer.PluralsContainer(
                DayPlurals.DAYS,
                daysBetween,
                listOf(daysBetween.toString())
            )
        )
    } else {
        null
    }
}

/**
 * With floor 5 and max 12 the fraction resource gets the args "5" and "12"; with no max the value
 * is just "5".
 */
private fun Int.formatValue(max: Int?) = max?.let {
    ComposeTextContainer.ResourceContainer(
        CharacteristicLabels.FLOOR_FRACTION_TEXT,
        args = listOf(toString(), max.toString())
    )
} ?: ComposeTextContainer.StringContainer(toString())
