/*
 * Formats counter numbers as text using Russian-locale number symbols, with a pattern chosen by
 * counter type. Tariff values are printed without padding. Consumption values are zero-padded to
 * five integer digits. Electricity uses two decimals and the other types use three. Each
 * DecimalFormat is built lazily on first use and then shared by all later calls.
 */
package app.counters

import com.beldevia.data.model.domain.counters.CounterTypeCode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CounterFormatter {

    private val RU_LOCALE = Locale.forLanguageTag("ru")
    /**
     * Symbols come from the Russian locale, so separators follow Russian conventions rather than
     * the device default.
     */
    private val symbols = DecimalFormatSymbols.getInstance(RU_LOCALE)

    /**
     * Zero-padded to five integer digits, for example 12.5 becomes "00012" plus the separator and
     * "50".
     */
    private val paddedTwoDecimalFormat: DecimalFormat by lazy {
        DecimalFormat("00000.00", symbols)
    }
    /**
     * No padding beyond one integer digit, so 0.5 keeps its leading "0" and 123.456 rounds to two
     * decimals.
     */
    private val twoDecimalFormat: DecimalFormat by lazy {
        DecimalFormat("##0.00", symbols)
    }
    private val paddedThreeDecimalFormat: DecimalFormat by lazy {
        DecimalFormat("00000.000", symbols)
    }
    private val threeDecimalFormat: DecimalFormat by lazy {
        DecimalFormat("##0.000", symbols)
    }

    private val paddedThreeDecimalFormatWithLeadingZeros: DecimalFormat by lazy {
        DecimalFormat("00000.000", symbols)
    }

    private val threeDecimalFormatValue: DecimalFormat by lazy {
        DecimalFormat("##0.000", symbols)
    }

    /**
     * The when covers all four type codes, so adding a code to CounterTypeCode forces a new branch
     * here.
     */
    fun formatTariff(value: Float, type: CounterTypeCode): String = when (type) {
        CounterTypeCode.WATER_HOT,
        CounterTypeCode.WATER_COLD -> threeDecimalFormat.format(value).orEmpty()

        CounterTypeCode.HEAT -> threeDecimalFormatValue.format(value).orEmpty()
        CounterTypeCode.ELECTRICITY -> twoDecimalFormat.format(value).orEmpty()
    }

    /**
     * Values with more than five integer digits print in full, because the pattern only sets a
     * minimum.
     */
    fun formatConsumption(value: Float, type: CounterTypeCode): String = when (type) {
        CounterTypeCode.WATER_HOT,
        CounterTypeCode.WATER_COLD -> paddedThreeDecimalFormat.format(value).orEmpty()

        CounterTypeCode.HEAT -> paddedThreeDecimalFormatWithLeadingZeros.format(value).orEmpty()
        CounterTypeCode.ELECTRICITY -> paddedTwoDecimalFormat.format(value).orEmpty()
    }
}
