/*
 * Formats dates, money amounts, phone numbers and HTML text for display, mostly with Russian-style
 * separators and the ruble sign. Shared SimpleDateFormat and DecimalFormat instances are built
 * once, when the object is initialised, from the default locale at that moment. Date helpers go
 * through formatWithTimeZone, which clones a format before setting a zone so the shared instance
 * keeps its own. Money helpers pair a number format with a " ₽" suffix, and several split the
 * result on '.' or ',' to drop a zero fraction. The HTML path copies the plain text of
 * Html.fromHtml output into an AnnotatedString and maps each span to a Compose style, which needs
 * a composable context for the theme colors.
 */
package app.network3

import android.graphics.Typeface
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import logging.Logger2
import ui.theme2.AppTheme
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Файл с форматирования текста/данных.
 */
object FormatUtils {
    /**
     * Only amountFormat uses these Russian symbols; the other number formats take the default
     * locale's symbols.
     */
    private val russianLocale = Locale.forLanguageTag("ru")
    private val russianSymbols = DecimalFormatSymbols.getInstance(russianLocale)
    /**
     * Grouping stays the default locale's unless it is a comma, which becomes a space. The decimal
     * separator is forced to a comma.
     */
    private val commaSymbols = DecimalFormatSymbols.getInstance(defaultLocale()).apply {
        // Example: with an en-US default, 1234.5 through decimalMoneyFormat gives "1 234,50".
        decimalSeparator = ','
        if (groupingSeparator == ',') groupingSeparator = ' '
    }
    private val spaceGroupingSymbols = DecimalFormatSymbols.getInstance(defaultLocale()).apply {
        groupingSeparator = ' '
    }

    /**
     * The clone lets a single call use another zone while the shared format keeps the zone it was
     * created with.
     */
    private fun withTimeZone(format: SimpleDateFormat, zone: TimeZone): SimpleDateFormat =
        (format.clone() as SimpleDateFormat).apply {
            timeZone = zone
        }

    /**
     * With a null zone the format's own zone is used, which is the default zone at creation unless
     * changed elsewhere.
     */
    fun SimpleDateFormat.formatWithTimeZone(date: Date, zone: TimeZone?) = if (zone != null) {
        withTimeZone(this, zone).format(date)
    } else {
        format(date)
    }

    /**
     * Every shared date format is locked to the default locale read at object initialisation, so a
     * later locale change does not reach it.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * The 'q' field prints the quarter number 1 to 4, using the system default zone in
     * formatQuarter.
     */
    private val quarterFormat = DateTimeFormatter.ofPattern("q кв. yyyy", Locale.getDefault())

    private val dateTimeFormat = SimpleDateFormat("d MMMM, HH:mm", Locale.getDefault())

    private val dayMonthFormat = SimpleDateFormat("dd.MM", Locale.getDefault())

    private val shortDateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())

    /** "август" */
    private val monthNameFormat = SimpleDateFormat("LLLL", Locale.getDefault())

    private val numberFormat = NumberFormat.getInstance(Locale.getDefault())

    /**
     * Always prints two fraction digits with a comma: 5 gives "5,00".
     */
    private val decimalMoneyFormat = DecimalFormat("###,##0.00", commaSymbols)

    /**
     * Fraction digits appear only when non-zero, up to two; called with Long, so none are printed.
     */
    private val amountFormat = DecimalFormat("###,##0.##", russianSymbols)

    /**
     * No fraction digits; DecimalFormat rounds half-even by default, so 2.5 gives "2" and 3.5
     * gives "4".
     */
    private val wholeNumberFormat = DecimalFormat("###,##0", spaceGroupingSymbols)

    /**
     * Keeps the default locale's decimal separator, which is why callers split on both '.' and
     * ','.
     */
    private val spacedMoneyFormat = DecimalFormat("###,##0.00", spaceGroupingSymbols)

    /**
     * Example: 3 gives "3,0" and 3.456 gives "3,46".
     */
    private val oneToTwoDecimalFormat = DecimalFormat("###,##0.0#", commaSymbols)

    fun Date.formatTime(zone: TimeZone? = null): String = timeFormat.formatWithTimeZone(this, zone)

    fun Date.formatQuarter(): String =
        toInstant().atZone(ZoneId.systemDefault()).format(quarterFormat)

    fun Date.formatDateTime(zone: TimeZone? = null): String = dateTimeFormat.formatWithTimeZone(this, zone)

    private val weekdayDateTimeFormat = SimpleDateFormat("EE, dd MMM HH:mm", Locale.getDefault())
    fun Date.formatWeekdayDateTime(zone: TimeZone? = null): String =
        weekdayDateTimeFormat.formatWithTimeZone(this, zone)

    /**
     * Midnight of the month's first day in the system default zone.
     */
    fun LocalDate.firstDayOfMonth(): Date {
        return Date(withDayOfMonth(1)
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant().toEpochMilli())
    }

    /**
     * Ends at 23:59:59.000, so a moment such as 23:59:59.500 on that day falls after it.
     */
    fun LocalDate.lastDayOfMonthEnd(): Date {
        return Date(with(TemporalAdjusters.lastDayOfMonth())
            .atTime(23, 59, 59).atZone(ZoneId.systemDefault())
            .toInstant().toEpochMilli())
    }

    fun Date.toLocalDate(): LocalDate {
        return toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }

    fun LocalDate.startOfDayAsDate(): Date {
        return Date(atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
    }

    /**
     * A whole value drops the fraction: 150f gives "150 ₽", while 150.5f gives "150,50 ₽".
     */
    fun formatRubles(value: Float): String {
            return ((if (value == value.toInt().toFloat()) {
                // a copy, so the shared format keeps its two fraction digits
                val wholeFormat = decimalMoneyFormat.clone() as DecimalFormat
                wholeFormat.minimumFractionDigits = 0
                wholeFormat.format(value)
            } else {
                decimalMoneyFormat.format(value)
            }) + " ₽")
    }

    /**
     * Example: 1500000 gives "1 500 000 ₽" with the Russian grouping separator.
     */
    fun formatAmountRubles(value: Long): String = "${amountFormat.format(value)} ₽"

    fun formatDecimalRubles(value: Double): String = "${decimalMoneyFormat.format(value)} ₽"

    fun BigDecimal.formatRublesDecimal(): String = "${formatSpacedDecimal()} ₽"

    /**
     * Formats with two decimals and keeps the part before the separator: 1500 gives "1 500".
     */
    fun formatSpacedInt(value: Int): String = spacedMoneyFormat.format(value).split('.', ',')[0]

    fun BigDecimal.formatSpacedDecimal(): String {
        // The pattern always prints two fraction digits, so with '.' or ',' as separator the list
        // has a second element.
        val formatted = spacedMoneyFormat.format(this).split('.', ',')
        val intPart = formatted[0]
        val decimalPart = formatted[1]

        // An all-zero fraction is dropped: 12.00 gives "12", while 12.30 gives "12,30" with the
        // separator forced to a comma.
        return if (decimalPart.matches(Regex("0*"))) {
            intPart
        } else {
            "$intPart,$decimalPart"
        }
    }

    /**
     * Fractional values keep two digits, so 99.5f gives "99,50 ₽" in a comma-decimal locale, while
     * 99f gives "99 ₽".
     */
    fun formatWholeRublesFloat(value: Float): String = "${formatSpacedMoney(value)} ₽"

    /**
     * Rounds half-even, so 10.5f gives "10 ₽".
     */
    fun formatWholeRubles(value: Float): String = "${wholeNumberFormat.format(value)} ₽"

    fun formatWholeNumber(value: Int): String = wholeNumberFormat.format(value)

    fun formatSpacedMoney(value: Float): String {
        val formatted = spacedMoneyFormat.format(value)
        // The remainder test picks the case: 200f gives "200", while 200.25f keeps "200,25" or
        // "200.25" by locale.
        return if (value % 1 == 0f) {
            formatted.split('.', ',')[0]
        } else {
            formatted
        }
    }

    fun formatNumber(value: Float): String = numberFormat.format(value)
    /**
     * Only positive values get a plus; zero gets none, and negatives keep the format's own minus.
     */
    fun formatSigned(value: Float): String {
        val numberString = numberFormat.format(value)
        return "${if (value > 0) "+" else ""}$numberString"
    }

    fun Date.formatDayMonthWeekday(timeZone: TimeZone): String {
        // A new format is built on each call with the Russian locale, so the shared formats are
        // not involved.
        val format = SimpleDateFormat("d MMM, EE", Locale.forLanguageTag("ru"))
        // Kotlin's replaceFirst with a String is literal, so only the first period is removed,
        // such as one ending an abbreviated month name.
        return format.formatWithTimeZone(this, timeZone)
            .replaceFirst(".", "")
    }

    /**
     * 'LLLL' is the stand-alone month name; the capitalize defined below uppercases its first
     * letter.
     */
    fun Date.formatMonthName(zone: TimeZone? = null): String =
        monthNameFormat.formatWithTimeZone(this, zone).capitalize()

    fun String.isRussianWord(): Boolean = matches(russianWordRegex)

    /**
     * The lookahead needs at least one Cyrillic letter, so "-" or spaces alone fail, while
     * "Анна-Мария" passes.
     */
    private val russianWordRegex = Regex("^(?=.*[А-Яа-яЁё])[А-Яа-яЁё\\s-]+$")

    fun Date.formatDayMonthYear(): String = shortDateFormat.format(this)

    fun Date.formatDayMonth(): String = dayMonthFormat.format(this)

    /**
     * Spaces and "₽" are removed and a comma becomes a period, so "1 500 ₽" gives 1500, but "1
     * 500,50" fails toInt and gives null, as does overflow.
     */
    fun String.parseAmount(): Int? = if (isEmpty() || isBlank()) {
        null
    } else {
        runCatching {
            replace(" ", "")
                .replace(",", ".")
                .replace("₽", "")
                .toInt()
        }.getOrNull()
    }

    /**
     * Format phone to input similar to system default dial view on android by default
     */
    fun String.formatPhoneNumber(): String {
        return try {
            // length counts characters, so only an 11-character string starting with "8" reaches
            // the regex; without a match replace returns it unchanged.
            if (startsWith("8") && length == 11) {
                // 8 XXX XXX-XX-XX for 11-digit numbers starting with 8
                replace("(\\d)(\\d{3})(\\d{3})(\\d{2})(\\d{2})".toRegex(), "$1 $2 $3-$4-$5")
            } else {
                // A null result from the platform call fails on !!, and the catch then returns the
                // input.
                PhoneNumberUtils.formatNumber(this, Locale.getDefault().country)!!
            }
        } catch (e: Throwable) {
            // Any Throwable is logged and the unformatted input is returned.
            Logger2.d(e)
            this
        }
    }

    fun String.digitsOnly(): String {
        val filteredValue = mutableListOf<Char>()
        forEachIndexed { i, char ->
            if (char.isDigit() || char in "+" && i == 0) {
                filteredValue.add(char)
            }
        }
        return filteredValue.joinToString("")
    }

    /**
     * A null url or a URI without a host both give "".
     */
    fun extractHost(url: String?): String = url?.let { Uri.parse(it).host } ?: ""

    private fun defaultLocale() = Locale.getDefault()

    /**
     * Only a lowercase first character changes, using its titlecase form; an empty string is
     * returned as is.
     */
    fun String.capitalize(): String = if (isNotEmpty()) {
        "${if (this[0].isLowerCase()) this[0].titlecase(Locale.getDefault()) else this[0].toString()}${substring(1)}"
    } else {
        this
    }

    @Composable
    fun String.fromHtml(): AnnotatedString {
        val spanned = Html.fromHtml(this)
        return spanned.spannedToAnnotatedString()
    }

    @Composable
    fun Spanned.spannedToAnnotatedString(): AnnotatedString {
        val spanned = this
        return buildAnnotatedString {
            // The plain text goes in first, so span offsets from the Spanned point at the same
            // characters.
            append(spanned.toString())
            spanned.getSpans(0, spanned.length, Any::class.java).forEach { style ->
                val start = spanned.getSpanStart(style)
                val end = spanned.getSpanEnd(style)
                // A StyleSpan with another style, such as NORMAL, adds nothing, while any other
                // span type, such as a link, gets the theme's highlight color.
                when (style) {
                    is StyleSpan -> when (style.style) {
                        // Bold also takes the theme's bold text color; italic keeps the text
                        // color.
                        Typeface.BOLD -> addStyle(
                            SpanStyle(color = AppTheme.colors.textBold, fontWeight = FontWeight.Bold),
                            start,
                            end
                        )

                        Typeface.ITALIC -> addStyle(
                            SpanStyle(
                                fontStyle = FontStyle.Italic
                            ),
                            start,
                            end
                        )

                        Typeface.BOLD_ITALIC -> addStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            ),
                            start,
                            end
                        )
                    }

                    is UnderlineSpan -> addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline), start, end
                    )

                    is ForegroundColorSpan -> {
                        // The span's ARGB int maps straight to a Compose Color.
                        addStyle(SpanStyle(Color(style.foregroundColor)), start, end)
                    }

                    else -> addStyle(SpanStyle(color = AppTheme.colors.textHighlight), start, end)
                }
            }
        }
    }

}
