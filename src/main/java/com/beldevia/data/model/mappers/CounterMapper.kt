/*
 * Converts counter network responses into domain models. The counter, detail, value and history
 * mappers call the smaller mappers below for units, types, names, tariffs and type codes.
 * Timestamps arrive as epoch seconds and are multiplied by 1000 to build Date values in
 * milliseconds.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.ValueUnit
import com.beldevia.data.model.domain.counters.Counter
import com.beldevia.data.model.domain.counters.CounterDetail
import com.beldevia.data.model.domain.counters.CounterHistory
import com.beldevia.data.model.domain.counters.CounterName
import com.beldevia.data.model.domain.counters.CounterStat
import com.beldevia.data.model.domain.counters.CounterTariff
import com.beldevia.data.model.domain.counters.CounterType
import com.beldevia.data.model.domain.counters.CounterTypeCode
import com.beldevia.data.model.domain.counters.CounterValue
import com.beldevia.data.model.network.ValueUnitResponse
import com.beldevia.data.model.network.counters.CounterDetailResponse
import com.beldevia.data.model.network.counters.CounterHistoryResponse
import com.beldevia.data.model.network.counters.CounterNameResponse
import com.beldevia.data.model.network.counters.CounterResponse
import com.beldevia.data.model.network.counters.CounterStatResponse
import com.beldevia.data.model.network.counters.CounterTariffResponse
import com.beldevia.data.model.network.counters.CounterTypeCodeResponse
import com.beldevia.data.model.network.counters.CounterTypeResponse
import com.beldevia.data.model.network.counters.CounterValueResponse
import java.util.Date

/**
 * Each optional timestamp is scaled from seconds to milliseconds, so 60 becomes 60000, and a null
 * stays null. A missing unit falls back to a ValueUnit with id 1 instead of null.
 */
fun CounterResponse.toDomain(): Counter = Counter(
        id = this.id,
        unit = this.unit?.toDomain() ?: ValueUnit(id = 1, name = "Ед."),
        number = this.number,
        type = this.type.toDomain(),
        checkDate = this.checkDate?.let { Date(it * 1000.toLong()) },
        customName = this.customName?.toDomain(),
        tariffsCount = this.tariffsCount,
        checkInterval = this.checkInterval,
        withdrawalDate = this.withdrawalDate?.let { Date(it * 1000.toLong()) },
        installationDate = this.installationDate?.let { Date(it * 1000.toLong()) },
        canUpdate = this.canUpdate
)


/**
 * Uses the same unit and timestamp rules as the counter mapper. Values are mapped in their
 * original order. Both canUpdate and message are read from the one canUpdateMetering object, so
 * the two always come from the same response field.
 */
fun CounterDetailResponse.toDomain(): CounterDetail = CounterDetail(
        id = this.id,
        unit = this.unit?.toDomain() ?: ValueUnit(id = 1, name = "Ед."),
        number = this.number,
        type = this.type.toDomain(),
        checkDate = this.checkDate?.let { Date(it * 1000.toLong()) },
        customName = this.customName?.toDomain(),
        tariffsCount = this.tariffsCount,
        checkInterval = this.checkInterval,
        withdrawalDate = this.withdrawalDate?.let { Date(it * 1000.toLong()) },
        installationDate = this.installationDate?.let { Date(it * 1000.toLong()) },
        values = this.values.map { it.toDomain() },
        dayStart = this.dayStart,
        dayEnd = this.dayEnd,
        canUpdate = this.canUpdateMetering.canUpdate,
        telemetry = this.telemetry,
        nextCheckDate = this.nextCheckDate?.let { Date(it * 1000.toLong()) },
        message = this.canUpdateMetering.message
)


fun ValueUnitResponse.toDomain(): ValueUnit = ValueUnit(id = this.id, name = this.name)


fun CounterTypeResponse.toDomain(): CounterType = CounterType(id = this.id, name = this.name, code = this.code.toDomain())


fun CounterNameResponse.toDomain(): CounterName = CounterName(id = this.id, name = this.name)


/**
 * The first tariff is required, and an empty tariffs list throws when index 0 is read. The second
 * tariff is optional and becomes null when absent. Any entries after the second are ignored.
 */
fun CounterValueResponse.toDomain(): CounterValue = CounterValue(
        date = Date(this.date * 1000),
        tariff1 = this.tariffs[0].toDomain(),
        tariff2 = this.tariffs.getOrNull(1)?.toDomain()
)


fun CounterTariffResponse.toDomain(): CounterTariff = CounterTariff(
        name = this.name,
        value = this.value,
        difference = this.difference
)


/**
 * Each summary field and each history entry goes through its own mapper, and history keeps the
 * response order.
 */
fun CounterHistoryResponse.toDomain(): CounterHistory = CounterHistory(
        max = this.max.toDomain(),
        min = this.min.toDomain(),
        sum = this.sum.toDomain(),
        avg = this.avg.toDomain(),
        history = this.history.map { it.toDomain() }
)


fun CounterStatResponse.toDomain(): CounterStat = CounterStat(tariff1 = this.tariff1, tariff2 = this.tariff2)


/**
 * One-to-one enum mapping. Because the when is used as an expression, it must cover every
 * constant, so adding a response constant will not compile until a branch is added here.
 */
fun CounterTypeCodeResponse.toDomain(): CounterTypeCode = when (this) {
    CounterTypeCodeResponse.WATER_HOT -> CounterTypeCode.WATER_HOT
    CounterTypeCodeResponse.WATER_COLD -> CounterTypeCode.WATER_COLD
    CounterTypeCodeResponse.ELECTRICITY -> CounterTypeCode.ELECTRICITY
    CounterTypeCodeResponse.HEAT -> CounterTypeCode.HEAT
}
