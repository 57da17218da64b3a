/*
 * Date helpers for day arithmetic, Russian formatting, string-resource month names and
 * calendar-day comparisons. Each helper builds a fresh Calendar in the default time zone, so
 * results follow the device zone.
 */
package app.util

import app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Calendar rolls over month and year boundaries, so adding one day to the last day of a month
 * gives the first of the next; a negative count moves backwards.
 */
fun Date.addDays(daysCount: Int): Date {
    val instance = Calendar.getInstance()
    instance.time = this
    instance.add(Calendar.DATE, daysCount)
    return instance.time
}

/**
 * Adding 3 hours to 23:00 lands on 02:00 of the next day.
 */
fun Date.addHours(hours: Int): Date {
    val instance = Calendar.getInstance()
    instance.time = this
    instance.add(Calendar.HOUR_OF_DAY, hours)
    return instance.time
}

/**
 * The standalone month name is followed by a literal apostrophe and a two-digit year, and the
 * first letter is then capitalized with the Russian locale.
 */
fun Date.formatMonthYear():String {
    val locale = Locale.forLanguageTag("ru")
    return SimpleDateFormat("LLLL ''yy", locale)
        .format(this)
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
}
/**
 * The year is shown only when the date falls outside the current calendar year.
 */
fun Date.formatDateRu():String {
    val pattern = if(isSameYearAsNow()) "d MMMM" else "d MMMM yyyy"
    return SimpleDateFormat(pattern, Locale.forLanguageTag("ru")).format(this)
}
/**
 * Only the YEAR fields are compared, so the last and first moments of adjacent years count as
 * different.
 */
fun Date.isSameYearAsNow(actualDate:Date = Date()): Boolean {
    val selectedDateCalendar = Calendar.getInstance().also { it.time = this }
    val actualDateCalendar = Calendar.getInstance().also { it.time = actualDate }
    val selectedDateYear = selectedDateCalendar.get(Calendar.YEAR)
    val actualYear = actualDateCalendar.get(Calendar.YEAR)
    return selectedDateYear == actualYear
}
/**
 * Returns a string resource id, not text; Calendar.MONTH is zero-based, which matches the
 * January-first order of the array.
 */
fun Date.monthNameNominative():Int {
    val instance = Calendar.getInstance()
    instance.time = this
    return MONTH_NAMES_NOMINATIVE[instance.get(Calendar.MONTH)]
}
/**
 * Same lookup as the nominative version but in the genitive array.
 */
fun Date.monthNameGenitive():Int {
    val instance = Calendar.getInstance()
    instance.time = this
    return MONTH_NAMES_GENITIVE[instance.get(Calendar.MONTH)]
}
/**
 * Compares year, then month, then day and ignores time of day: 18:00 is not before 09:00 on the
 * same day, but 23:00 is before 01:00 the next day.
 */
infix fun Date.isBefore(other:Date): Boolean {
    val selectedDateCalendar = Calendar.getInstance().also { it.time = this }
    val actualDateCalendar = Calendar.getInstance().also { it.time = other }
    val selectedDateYear = selectedDateCalendar.get(Calendar.YEAR)
    val actualYear = actualDateCalendar.get(Calendar.YEAR)
    val selectedDateMonth = selectedDateCalendar.get(Calendar.MONTH)
    val actualMonth = actualDateCalendar.get(Calendar.MONTH)
    val selectedDateDay = selectedDateCalendar.get(Calendar.DATE)
    val actualDay = actualDateCalendar.get(Calendar.DATE)
    return selectedDateYear < actualYear || selectedDateYear == actualYear && selectedDateMonth < actualMonth || selectedDateYear == actualYear && selectedDateMonth == actualMonth && selectedDateDay < actualDay
}
/**
 * True for any two times on one calendar day, for example 00:05 and 23:55.
 */
fun Date.isSameDay(other:Date): Boolean {
    val selectedDateCalendar = Calendar.getInstance().also { it.time = this }
    val actualDateCalendar = Calendar.getInstance().also { it.time = other }
    val selectedDateYear = selectedDateCalendar.get(Calendar.YEAR)
    val actualYear = actualDateCalendar.get(Calendar.YEAR)
    val selectedDateMonth = selectedDateCalendar.get(Calendar.MONTH)
    val actualMonth = actualDateCalendar.get(Calendar.MONTH)
    val selectedDateDay = selectedDateCalendar.get(Calendar.DATE)
    val actualDay = actualDateCalendar.get(Calendar.DATE)
    return selectedDateYear == actualYear && selectedDateMonth == actualMonth && selectedDateDay == actualDay
}
/**
 * Same ordering as isBefore, but equal days also count, so two times on one day give true.
 */
infix fun Date.isOnOrBefore(other:Date): Boolean {
    val selectedDateCalendar = Calendar.getInstance().also { it.time = this }
    val actualDateCalendar = Calendar.getInstance().also { it.time = other }
    val selectedDateYear = selectedDateCalendar.get(Calendar.YEAR)
    val actualYear = actualDateCalendar.get(Calendar.YEAR)
    val selectedDateMonth = selectedDateCalendar.get(Calendar.MONTH)
    val actualMonth = actualDateCalendar.get(Calendar.MONTH)
    val selectedDateDay = selectedDateCalendar.get(Calendar.DATE)
    val actualDay = actualDateCalendar.get(Calendar.DATE)
    return selectedDateYear < actualYear || selectedDateYear == actualYear && selectedDateMonth < actualMonth || selectedDateYear == actualYear && selectedDateMonth == actualMonth && selectedDateDay <= actualDay
}
/**
 * Twelve entries indexed by Calendar.MONTH; the order must stay January to December.
 */
private val MONTH_NAMES_NOMINATIVE = arrayOf(R.string.january_nominative, R.string.february_nominative, R.string.march_nominative, R.string.april_nominative, R.string.may_nominative, R.string.june_nominative, R.string.july_nominative, R.string.august_nominative, R.string.september_nominative, R.string.october_nominative, R.string.november_nominative, R.string.december_nominative)
private val MONTH_NAMES_GENITIVE = arrayOf(R.string.january_genitive, R.string.february_genitive, R.string.march_genitive, R.string.april_genitive, R.string.may_genitive, R.string.june_genitive, R.string.july_genitive, R.string.august_genitive, R.string.september_genitive, R.string.october_genitive, R.string.november_genitive, R.string.december_genitive)
