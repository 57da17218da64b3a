/*
 * Formats money, numbers, dates, times and durations into display strings, mostly with the Russian
 * locale. Each public method hands its value to one of a set of private format objects that are
 * built once and shared. Several of these fields are only other names for the same object:
 * dateTimeFormat2 to 4 are all dateTimeFormat, and dateFormat3 and 4 are dateFormat. Methods that
 * take a TimeZone go through formatIn, which formats with a copy, so the zone of the shared object
 * never changes.
 */
package app.config

import android.content.Context
import com.beldevia.strana_android.R
import com.redmadrobot.inputmask.helper.Mask
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Formatters {

    private val emailRegex = Regex("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", RegexOption.IGNORE_CASE)
    fun isValidEmail(email: String): Boolean {
        return emailRegex.matches(email)
    }


    fun normalizePhone(phone: String): String {
        // Only whitespace, commas and hyphens are removed, so "+7 900-123,45" becomes
        // "+790012345"; brackets and other signs stay.
        return phone.replace(Regex("[\\s,-]"), "")
    }

    private val ruLocale = Locale.forLanguageTag("ru")
    /**
     * In this pattern "yyy" prints the whole year, as in "07 января 2030, 15:30".
     */
    private val dateTimeFormat = SimpleDateFormat("dd MMMM yyy, HH:mm", ruLocale)

    private val phoneFormat = Mask.getOrCreate("+7 [000] [000]-[00]-[00]", emptyList())

    private val timeFormat = SimpleDateFormat("HH:mm")
    private val timeFormat2 = SimpleDateFormat("HH:mm")

    private val dateFormat = SimpleDateFormat("dd MMMM yyy", ruLocale)
    private val dateFormat2 = SimpleDateFormat("dd MMMM yyy", ruLocale)
    private val dayFormat = SimpleDateFormat("dd")
    private val monthFormat = SimpleDateFormat("MMM", ruLocale)

    private val dateShortFormat = SimpleDateFormat("dd.MM.yyy")
    private val dateTimeShortFormat = SimpleDateFormat("dd.MM.yyy, HH:mm")

    /**
     * "LLLL" gives the stand-alone month name rather than the day-of-month form that "MMMM" gives;
     * monthYear capitalises it.
     */
    private val monthYearFormat = SimpleDateFormat("LLLL yyy", ruLocale)
    private val dayFormat2 = SimpleDateFormat("d MMMM yyy", ruLocale)

    private val dayNumberFormat = SimpleDateFormat("dd") // day
    private val shortMonthFormat = SimpleDateFormat("MMM", ruLocale) // month
    /**
     * These are references to dateTimeFormat, not copies, so every method using them formats with
     * the same object.
     */
    private val dateTimeFormat2 = dateTimeFormat
    private val dateTimeFormat3 = dateTimeFormat2
    private val dateTimeFormat4 = dateTimeFormat3
    private val dateFormat3 = dateFormat
    private val dateFormat4 = dateFormat3

    private val decimalSymbols = DecimalFormatSymbols.getInstance(ruLocale)
    /**
     * Always prints two decimals and groups thousands with the Russian symbols: 1234.5 becomes "1
     * 234,50".
     */
    private val decimalFormat = DecimalFormat("###,##0.00", decimalSymbols)
    /**
     * Drops trailing zeros: 1234.5 becomes "1 234,5" and 1234.0 becomes "1 234".
     */
    private val decimalFormat2 = DecimalFormat("###,##0.##", decimalSymbols)

    private val numberFormat = NumberFormat.getInstance(ruLocale)

    /**
     * With a null zone the format's own zone is used, which is the default zone from when the
     * object was created.
     */
    private fun SimpleDateFormat.formatIn(date: Date, tz: TimeZone?): String {
        if (tz != null) {
            return withTimeZone(tz).format(date)
        }
        return format(date)
    }

    // Formats are shared, so the zone is set on a copy.
    private fun SimpleDateFormat.withTimeZone(tz: TimeZone): SimpleDateFormat {
        // The clone carries its own calendar, so setting the zone here leaves the shared format
        // untouched.
        val copy = clone() as SimpleDateFormat
        copy.timeZone = tz
        return copy
    }

    //    1234.567 -> 1_234,57 ₽
    fun cur(amount: Float): String {
        return "${decimalFormat.format(amount)} ₽"
    }

    //    1234.567 -> 1_234,57 ₽
    fun cur2(amount: Float): String {
        // For example, 1234.0 gives "1 234 ₽".
        return "${decimalFormat2.format(amount)} ₽"
    }

    /**
     * Uses the locale's default number format, which groups thousands and puts a comma before the
     * decimals.
     */
    fun integralC(i: Float): String = numberFormat.format(i)
    //    01.01.2020
    fun dShort(date: Date, tz: TimeZone? = null): String = dateShortFormat.formatIn(date, tz)


    fun dTimeLong(date: Date): String = dateTimeFormat4.format(date)

    // 07 января 2030 -- дата
    fun dFull(date: Date): String = dateFormat4.format(date)

    fun dFullIn(date: Date, tz: TimeZone?): String = dateFormat3.formatIn(date, tz)

    fun dDate(date: Date): String = dateFormat2.format(date)

    fun dLong(date: Date): String = dayFormat2.format(date)

    fun dTime(date: Date, tz: TimeZone? = null): String = timeFormat.formatIn(date, tz)

    fun dTime2(date: Date): String = timeFormat2.format(date)

    fun dTime3(date: Date): String = timeFormat2.format(date)

    //    02 -- дата
    fun dDay(date: Date, tz: TimeZone? = null): String {
        return dayFormat.formatIn(date, tz)
    }

    fun dMonth(date: Date, tz: TimeZone? = null): String {
        return monthFormat.formatIn(date, tz)
    }
    //    Ноя -- дата
    fun dMonthShort(date: Date): String = this.shortMonthFormat.format(date).replace(".", "")

    //    07 января 2030, 15:30 -- дата
    fun dTimeLong2(date: Date): String = dateTimeFormat2.format(date)

    fun dTimeLong3(date: Date): String = dateTimeFormat.format(date)

    fun dTimeLong4(date: Date): String = dateTimeFormat.format(date)

    fun dTimeLongIn(date: Date, tz: TimeZone?): String = dateTimeFormat3.formatIn(date, tz)

    fun dShortTime(date: Date): String = dateTimeShortFormat.format(date)

    /**
     * Capitalises only the first letter, so "январь 2030" becomes "Январь 2030".
     */
    fun monthYear(date: Date): String = monthYearFormat.format(date).capitalize()

    /**
     * Splits a count of minutes into hours and minutes, with plural-aware words from resources;
     * 135 gives the 2-hour text and the 15-minute text, and 0 gives an empty string.
     */
    fun duration(duration: Int, context: Context): String {
        val minutes = duration % 60
        // Taking away the remainder first makes the division exact: (135 - 15) / 60 = 2.
        val hours = (duration - minutes) / 60
        val resources = context.resources
        var result = ""
        if (hours != 0) result += resources.getQuantityString(R.plurals.hours_cnt, hours, hours)
        // Adds the space only when both parts are present, so 60 gives just the hours text.
        if (hours != 0 && minutes != 0) result += " "
        if (minutes != 0) result += resources.getQuantityString(R.plurals.minutes_cnt, minutes, minutes)
        return result
    }

    fun dayNumber(date: Date): String = this.dayNumberFormat.format(date)

}
