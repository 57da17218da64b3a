/*
 * Converts a domain CounterDetail into the CounterInfoState shown on the counter info screen.
 * toCounterInfoState builds the title, type and verification labels itself and hands the reading
 * form, values header and value list to private builders, which all read the same CounterDetail.
 * Each builder chooses between a single and a two-tariff layout through isSingleTariff.
 */
package app.counter.info

import app.config.Formatters
import app.counters.CounterFormatter
import app.counters.getTypeDescriptionRes
import app.counters.toChartPoint
import app.counters.toCounterUi
import app.counters.toTitle
import app.notification2.UiText
import com.beldevia.data.model.domain.counters.CounterDetail
import com.beldevia.data.model.domain.counters.CounterTariff
import com.beldevia.strana_android.R
import java.util.Date

internal fun CounterDetail.toCounterInfoState(): CounterInfoState {
    val header = toTitle(customName, type.code)
    // A null number gives the counter_no_number resource instead of a "№" label.
    val numberText = number?.let { UiText.StringText("№$it") } ?: UiText.ResIdText(R.string.counter_no_number)
    // needSend is true only when updates are allowed and the counter has no telemetry.
    // verificationGone compares nextCheckDate with now, and a missing date counts as 0L, so a
    // counter with no check date is also marked as gone.
    return CounterInfoState(
        id = id,
        title = numberText,
        unit = unit.name,
        type = type.code,
        typeName = UiText.ResIdText(type.code.getTypeDescriptionRes()),
        name = header,
        verificationDate = nextCheckDate?.let { date ->
            UiText.StringFormatText(R.string.counter_verification_date_format, listOf(Formatters.dShort(date)))
        },
        needSend = canUpdate && !telemetry,
        readingForm = buildReadingForm(),
        valuesTitle = UiText.StringFormatText(R.string.counter_values_section_format, listOf(unit.name)),
        valuesHeader = buildValueHeader(),
        values = buildValues(),
        message = message,
        verificationGone = (nextCheckDate?.time ?: 0L) < Date().time,
    )
}

private fun CounterDetail.buildReadingForm(): CounterReadingFormState? {
    // No form is built unless the counter can be updated and has no telemetry.
    if (!canUpdate || telemetry) return null
    // Only the first entry of values supplies tariff names; an empty list leaves the fields on the
    // T1 and T2 defaults.
    val value = values.firstOrNull()
    val single = isSingleTariff()
    return CounterReadingFormState(
        title = UiText.ResIdText(
            if (telemetry) R.string.counter_no_sending_info else R.string.counter_send_title,
        ),
        editable = !telemetry,
        tariff1 = buildTariffField(value?.tariff1, "T1"),
        tariff2 = if (single) null else buildTariffField(value?.tariff2, "T2"),
    )
}


private fun CounterDetail.buildValueHeader(): CounterValueHeaderState? =
    values.toCounterUi(
        singleRate = isSingleTariff(),
        unit = unit.name,
    )

private fun CounterDetail.buildValues(): List<CounterValueState> =
    values.map { value -> value.toChartPoint(isSingleTariff(), type.code) }

/**
 * Zero or one tariff counts as single: tariffsCount 0 or 1 gives true, 2 gives false.
 */
private fun CounterDetail.isSingleTariff(): Boolean =
    tariffsCount <= 1

private fun CounterDetail.buildTariffField(
    tariff: CounterTariff?,
    defaultName: String,
): CounterReadingFieldState {
    val single = isSingleTariff()
    // The hint takes the tariff's own name when there is one, otherwise defaultName.
    return CounterReadingFieldState(
        hint = buildHint(
            isSingle = single,
            unitName = unit.name,
            tariffName = tariff?.name ?: defaultName,
        ),
        value = if (telemetry) tariff?.let { CounterFormatter.formatConsumption(it.value, type.code) } ?: "" else ""
    )
}

/**
 * A single-tariff hint shows only the unit; a multi-tariff hint puts the tariff name first, e.g.
 * ("T2", unit) for counter_hint_multi.
 */
private fun buildHint(
    isSingle: Boolean,
    unitName: String,
    tariffName: String?,
): UiText = if (isSingle) {
    UiText.StringFormatText(R.string.counter_hint_single, listOf(unitName))
} else {
    UiText.StringFormatText(
        R.string.counter_hint_multi,
        listOf(tariffName.orEmpty(), unitName)
    )
}
