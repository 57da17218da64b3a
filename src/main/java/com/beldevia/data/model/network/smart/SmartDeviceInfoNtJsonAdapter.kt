/*
 * Converts SmartDeviceInfoNt to and from a JSON object with the keys meta and signals. Each value
 * is handed to an adapter that the given Moshi supplies once, at construction. While walking the
 * object, fromJson collects both fields into nullable locals and builds the instance only after
 * endObject, so key order in the input does not matter. toJson always writes meta before signals.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SmartDeviceInfoNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmartDeviceInfoNt>() {
    /**
     * The index of each name in this list is the number selectName returns, so 0 maps to meta and
     * 1 to signals; reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "signals")

    private val smartMetaNtAdapter: JsonAdapter<SmartMetaNt> = moshi.adapter(SmartMetaNt::class.java,
        emptySet(), "meta")

    private val listOfSmartSignalNtAdapter: JsonAdapter<List<SmartSignalNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SmartSignalNt::class.java), emptySet(), "signals")

    override fun toString(): String = "GeneratedJsonAdapter(${"SmartDeviceInfoNt"})"

    override fun fromJson(reader: JsonReader): SmartDeviceInfoNt {
        var meta: SmartMetaNt? = null
        var signals: List<SmartSignalNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> meta = smartMetaNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                    "meta", reader)
                1 -> signals = listOfSmartSignalNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "signals", "signals", reader)
                -1 -> {
                    // For an unknown key, such as an extra version field, both the name and the
                    // value are skipped, so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SmartDeviceInfoNt(
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
            signals = signals ?: throw Util.missingProperty("signals", "signals", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SmartDeviceInfoNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        smartMetaNtAdapter.toJson(writer, value_.meta)
        writer.name("signals")
        listOfSmartSignalNtAdapter.toJson(writer, value_.signals)
        writer.endObject()
    }
}
