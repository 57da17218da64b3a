/*
 * Maps MetersResponseNt to and from a JSON object with the keys banner and meter_readings. The
 * list adapter is requested from Moshi for the parameterized type List of MeterReadingNt, so each
 * element goes through whatever adapter Moshi holds for MeterReadingNt. Both properties are
 * optional: absent keys or JSON nulls leave them null, and unrecognised keys are skipped along
 * with their values. Writing emits banner first, then meter_readings.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.beldevia.data.model.network.main_page.MeterReadingNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MetersResponseNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetersResponseNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("banner", "meter_readings")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "banner")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class lookup would
     * lose to erasure.
     */
    private val nullableListOfMeterReadingNtAdapter: JsonAdapter<List<MeterReadingNt>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MeterReadingNt::class.java), emptySet(), "meters")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MetersResponseNt").append(')')
    }

    override fun fromJson(reader: JsonReader): MetersResponseNt {
        reader.beginObject()

        var banner: String? = null
        var meters: List<MeterReadingNt>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> banner = nullableStringAdapter.fromJson(reader)

                // An empty JSON array gives an empty list, while a null or missing key leaves
                // meters null, so the two cases stay distinct.
                1 -> meters = nullableListOfMeterReadingNtAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Given {"banner":"Hi"}, the result has banner Hi and meters null.
        return MetersResponseNt(
            banner = banner,
            meters = meters
        )
    }

    override fun toJson(writer: JsonWriter, value: MetersResponseNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        nullableStringAdapter.toJson(writer, value.banner)
        writer.name("meter_readings")
        nullableListOfMeterReadingNtAdapter.toJson(writer, value.meters)
        writer.endObject()
    }
}
