/*
 * Reads and writes MetersDataNt as a JSON object whose only known key is meter_readings, handing
 * the array to a Moshi adapter for List<MeterReadingNt>. fromJson walks the object's keys, skips
 * any it does not know, and requires the list to be present and non-null; toJson writes just that
 * key. The options table and the list adapter are set once at construction and only read
 * afterwards.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MetersDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<MetersDataNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meter_readings")

    private val listOfMeterReadingNtAdapter: JsonAdapter<List<MeterReadingNt>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            MeterReadingNt::class.java
        ), emptySet(), "meterReadings")

    override fun toString(): String = "GeneratedJsonAdapter(" + "MetersDataNt" + ")"

    override fun fromJson(reader: JsonReader): MetersDataNt {
        var meterReadings: List<MeterReadingNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for meter_readings and -1 for any other key; a repeated
            // meter_readings key overwrites the earlier list.
            when (reader.selectName(options)) {
                0 -> meterReadings =
                    listOfMeterReadingNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meterReadings",
                        "meter_readings", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without meter_readings, such as {}, arrives here with a null list and fails
        // only after the whole object has been consumed.
        return MetersDataNt(meterReadings = meterReadings ?: throw
                Util.missingProperty("meterReadings", "meter_readings", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MetersDataNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meter_readings")
        listOfMeterReadingNtAdapter.toJson(writer, value_.meterReadings)
        writer.endObject()
    }
}
