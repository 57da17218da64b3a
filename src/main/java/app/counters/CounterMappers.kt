/*
 * Maps counter domain models into UI state: header labels, chart points, statistic panels and
 * titles. When singleRate is set, the second tariff is always dropped, even if the domain value
 * has one. Counter type codes become string resources through two exhaustive whens. Tariff amounts
 * are formatted through CounterFormatter.
 */
package app.counters

import app.config.Formatters
import app.counter.info.CounterValue2
import app.counter.info.CounterValueHeaderState
import app.counter.info.CounterValueState
import app.counters.statistic.CounterStatisticPoint
import app.counters.statistic.CounterStatisticState
import app.notification2.UiText
import com.beldevia.data.model.domain.counters.CounterName
import com.beldevia.data.model.domain.counters.CounterStatistic
import com.beldevia.data.model.domain.counters.CounterTariff
import com.beldevia.data.model.domain.counters.CounterTypeCode
import com.beldevia.data.model.domain.counters.CounterValue
import kotlin.math.roundToInt

fun List<CounterValue>.toCounterUi(
    singleRate: Boolean,
    unit: String,
    showIndicators: Boolean = false
): CounterValueHeaderState? {
    // An empty list yields no header, and only the first value's tariffs supply the labels.
    val first = firstOrNull() ?: return null
    val tariff1 = first.tariff1.tariffLabel(singleRate, unit)
    // takeUnless turns tariff2 into null in single-rate mode, so the header then shows only one
    // label.
    val tariff2 = first.tariff2
        ?.takeUnless { singleRate }
        ?.tariffLabel(singleRate, unit)

    return CounterValueHeaderState(
        tariff1 = tariff1,
        tariff2 = tariff2,
        showIndicators = showIndicators
    )
}

/**
 * The single-rate label takes only the unit as its argument, while the multi-rate label takes the
 * tariff name followed by the unit.
 */
fun CounterTariff.tariffLabel(singleRate: Boolean, unit: String): UiText.StringFormatText {
    return if (singleRate) {
        UiText.StringFormatText(R.string.counters_counter_rate_one_label, listOf(unit))
    } else {
        UiText.StringFormatText(R.string.counters_counter_rate_multi_label, listOf(name, unit))
    }
}

fun CounterTypeCode.getTypeDescriptionRes(): Int = when (this) {
    CounterTypeCode.WATER_HOT -> R.string.counters_water_hot_detail_description
    CounterTypeCode.WATER_COLD -> R.string.counters_water_cold_detail_description
    CounterTypeCode.ELECTRICITY -> R.string.counters_electricity_detail_description
    CounterTypeCode.HEAT -> R.string.counters_heat_detail_description
}

fun CounterValue.toChartPoint(
    singleRate: Boolean,
    type: CounterTypeCode
): CounterValueState {
    // The label is built from the value's date by Formatters.dDate.
    val label = Formatters.dDate(date)
    val tariff1 = tariff1.toTariffValue(type)
    // Same single-rate rule as the header, so chart points and header agree on whether a second
    // tariff appears.
    val tariff2 = tariff2
        ?.takeUnless { singleRate }
        ?.toTariffValue(type)

    return CounterValueState(
        date = label,
        tariff1 = tariff1,
        tariff2 = tariff2,
    )
}

/**
 * The statistic's consumption is shown as the difference, and its type picks the detail
 * description resource.
 */
fun CounterStatistic.toStatisticUi() = CounterStatisticState(
    title = type.getTypeDescriptionRes(),
    percentile = percentile,
    unit = unit,
    difference = consumption,
    values = stats.map {
        CounterStatisticPoint(
            consumption = it.consumption,
            premisesCount = it.premisesCount,
        )
    }
)

/**
 * A counter's own name takes priority, and without one the type's generic title resource is used.
 */
fun toTitle(name: CounterName?, type: CounterTypeCode): UiText {
    val title = name?.name
    return when {
        title != null -> UiText.StringText(title)
        else -> UiText.ResIdText(type.getTypeTitleRes())
    }
}

/**
 * The amount is the type-specific formatted value, and the label is the difference rounded to a
 * whole number: 12.5 gives "13", and NaN makes roundToInt throw.
 */
fun CounterTariff.toTariffValue(
    type: CounterTypeCode
): CounterValue2 = CounterValue2(
    amount = CounterFormatter.formatTariff(this.value, type),
    label = "${difference.roundToInt()}",
)

fun CounterTypeCode.getTypeTitleRes(): Int = when (this) {
    CounterTypeCode.WATER_HOT -> R.string.counters_title_water_hot
    CounterTypeCode.WATER_COLD -> R.string.counters_title_water_cold
    CounterTypeCode.ELECTRICITY -> R.string.counters_title_electricity
    CounterTypeCode.HEAT -> R.string.counters_title_heat
}
