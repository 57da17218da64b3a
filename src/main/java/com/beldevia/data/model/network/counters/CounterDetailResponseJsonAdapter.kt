/*
 * Converts between the counter-detail JSON object and CounterDetailResponse in both directions.
 * Each value type gets its own child adapter, obtained from Moshi once at construction. fromJson
 * walks the object's keys once, matches each against options by index and keeps every value in a
 * local slot. It builds the response only after the object is closed, so required keys are checked
 * once every key has been seen. toJson writes each property back under the same snake_case keys
 * that fromJson reads.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ValueUnitResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All child adapters are resolved once here from the given Moshi, and every fromJson and toJson
 * call reuses them. That Moshi must be able to supply adapters for ValueUnitResponse,
 * CounterTypeResponse, CounterNameResponse, CounterValueResponse and CanUpdateMetering.
 */
class CounterDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CounterDetailResponse>() {
    /**
     * The position of each key here is the index selectName returns, and the when branches in
     * fromJson rely on that order. For example, meter_type is at position 4, so it lands in branch
     * 4 and fills type. Inserting or moving a key shifts every later index, so this list and the
     * branches must change together. Some keys differ from property names: meter_type feeds type
     * and metering feeds values.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "unit",
            "number",
            "premises",
            "meter_type",
            "check_date",
            "custom_name",
            "tariffs_count",
            "check_interval",
            "withdrawal_date",
            "installation_date",
            "metering",
            "day_start",
            "day_end",
            "telemetry",
            "next_check_date",
            "can_update_metering",
        )
    /**
     * One Int adapter serves id, tariffs_count, day_start and day_end. The trailing "id" is only
     * the name passed with the lookup, not a limit on where the adapter is used.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "id",
        )
    /**
     * Feeds unit, which may be null, so a JSON null here is stored rather than rejected.
     */
    private val nullableValueUnitResponseAdapter: JsonAdapter<ValueUnitResponse?> =
        moshi.adapter(
            ValueUnitResponse::class.java,
            emptySet(),
            "unit",
        )
    /**
     * Shared by number and check_interval, which both accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "number",
        )
    /**
     * The non-null String adapter, used only for premises, which is required.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "premises",
        )
    /**
     * Labelled "type" after the property, although the JSON key it reads and writes is meter_type.
     */
    private val counterTypeResponseAdapter: JsonAdapter<CounterTypeResponse> =
        moshi.adapter(
            CounterTypeResponse::class.java,
            emptySet(),
            "type",
        )
    /**
     * Requests Long's boxed type so that a JSON null can come back as null. It is shared by
     * check_date, withdrawal_date, installation_date and next_check_date.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "checkDate",
        )
    private val nullableCounterNameResponseAdapter: JsonAdapter<CounterNameResponse?> =
        moshi.adapter(
            CounterNameResponse::class.java,
            emptySet(),
            "customName",
        )
    /**
     * Builds the List<CounterValueResponse> type at runtime, so Moshi supplies a list adapter that
     * decodes each element with the CounterValueResponse adapter. It reads the metering key into
     * values.
     */
    private val listOfCounterValueResponseAdapter: JsonAdapter<List<CounterValueResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CounterValueResponse::class.java,
            ),
            emptySet(),
            "values",
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "telemetry",
        )
    private val canUpdateMeteringAdapter: JsonAdapter<CanUpdateMetering> =
        moshi.adapter(
            CanUpdateMetering::class.java,
            emptySet(),
            "canUpdateMetering",
        )

    /**
     * Each property starts as null in a local slot, which separates "never seen" from "seen". If a
     * key repeats, the later value overwrites the earlier one. A required key fails in one of two
     * ways: an explicit JSON null throws unexpectedNull at once, and a key that never appears
     * throws missingProperty after the object is closed. The eight optional properties come out
     * null whether their key is absent or holds null.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CounterDetailResponse {
        var id: Int? = null
        var unit: ValueUnitResponse? = null
        var number: String? = null
        var premises: String? = null
        var type: CounterTypeResponse? = null
        var checkDate: Long? = null
        var customName: CounterNameResponse? = null
        var tariffsCount: Int? = null
        var checkInterval: String? = null
        var withdrawalDate: Long? = null
        var installationDate: Long? = null
        var values: List<CounterValueResponse>? = null
        var dayStart: Int? = null
        var dayEnd: Int? = null
        var telemetry: Boolean? = null
        var nextCheckDate: Long? = null
        var canUpdateMetering: CanUpdateMetering? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }

                1 -> {
                    unit = nullableValueUnitResponseAdapter.fromJson(reader)
                }

                2 -> {
                    number = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    premises =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "premises",
                                "premises",
                                reader,
                            )
                }

                4 -> {
                    // Error helpers take the Kotlin property name first and the JSON key second,
                    // here type and meter_type.
                    type =
                        counterTypeResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "meter_type",
                                reader,
                            )
                }

                5 -> {
                    checkDate = nullableLongAdapter.fromJson(reader)
                }

                6 -> {
                    customName = nullableCounterNameResponseAdapter.fromJson(reader)
                }

                7 -> {
                    tariffsCount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tariffsCount", "tariffs_count", reader)
                }

                8 -> {
                    checkInterval = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    withdrawalDate = nullableLongAdapter.fromJson(reader)
                }

                10 -> {
                    installationDate = nullableLongAdapter.fromJson(reader)
                }

                11 -> {
                    // The metering array is required and stored as values. An empty array is
                    // accepted and yields an empty list.
                    values =
                        listOfCounterValueResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("values", "metering", reader)
                }

                12 -> {
                    dayStart =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dayStart", "day_start", reader)
                }

                13 -> {
                    dayEnd =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dayEnd", "day_end", reader)
                }

                14 -> {
                    telemetry =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("telemetry", "telemetry", reader)
                }

                15 -> {
                    nextCheckDate = nullableLongAdapter.fromJson(reader)
                }

                16 -> {
                    canUpdateMetering =
                        canUpdateMeteringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "canUpdateMetering",
                                "can_update_metering",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value pending. skipValue consumes it,
                    // including any nested object or array, so the next selectName sees a key.
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means the missing-property checks below run only after every
        // key has been read.
        reader.endObject()
        // A required slot still null here never appeared in the JSON, so missingProperty is
        // thrown. Nullable slots pass through as null.
        return CounterDetailResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            unit = unit,
            number = number,
            premises = premises ?: throw Util.missingProperty("premises", "premises", reader),
            type = type ?: throw Util.missingProperty("type", "meter_type", reader),
            checkDate = checkDate,
            customName = customName,
            tariffsCount =
                tariffsCount
                    ?: throw Util.missingProperty(
                        "tariffsCount",
                        "tariffs_count",
                        reader,
                    ),
            checkInterval = checkInterval,
            withdrawalDate = withdrawalDate,
            installationDate = installationDate,
            values = values ?: throw Util.missingProperty("values", "metering", reader),
            dayStart = dayStart ?: throw Util.missingProperty("dayStart", "day_start", reader),
            dayEnd = dayEnd ?: throw Util.missingProperty("dayEnd", "day_end", reader),
            telemetry = telemetry ?: throw Util.missingProperty("telemetry", "telemetry", reader),
            nextCheckDate = nextCheckDate,
            canUpdateMetering =
                canUpdateMetering
                    ?: throw Util.missingProperty(
                        "canUpdateMetering",
                        "can_update_metering",
                        reader,
                    ),
        )
    }

    /**
     * Writes all seventeen keys in the same order as options, using the same adapter per key as
     * fromJson, so its output uses exactly the keys fromJson reads. Whether the nullable keys
     * appear with null values depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: CounterDetailResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("unit")
        nullableValueUnitResponseAdapter.toJson(writer, value.unit)

        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)

        writer.name("premises")
        stringAdapter.toJson(writer, value.premises)

        writer.name("meter_type")
        counterTypeResponseAdapter.toJson(writer, value.type)

        writer.name("check_date")
        nullableLongAdapter.toJson(writer, value.checkDate)

        writer.name("custom_name")
        nullableCounterNameResponseAdapter.toJson(writer, value.customName)

        writer.name("tariffs_count")
        intAdapter.toJson(writer, value.tariffsCount)

        writer.name("check_interval")
        nullableStringAdapter.toJson(writer, value.checkInterval)

        writer.name("withdrawal_date")
        nullableLongAdapter.toJson(writer, value.withdrawalDate)

        writer.name("installation_date")
        nullableLongAdapter.toJson(writer, value.installationDate)

        // The values property goes out under metering, mirroring the read side.
        writer.name("metering")
        listOfCounterValueResponseAdapter.toJson(writer, value.values)

        writer.name("day_start")
        intAdapter.toJson(writer, value.dayStart)

        writer.name("day_end")
        intAdapter.toJson(writer, value.dayEnd)

        writer.name("telemetry")
        booleanAdapter.toJson(writer, value.telemetry)

        writer.name("next_check_date")
        nullableLongAdapter.toJson(writer, value.nextCheckDate)

        writer.name("can_update_metering")
        canUpdateMeteringAdapter.toJson(writer, value.canUpdateMetering)

        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length: 21 characters of GeneratedJsonAdapter(, 21 of
     * CounterDetailResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("CounterDetailResponse").append(')')
        }
}
