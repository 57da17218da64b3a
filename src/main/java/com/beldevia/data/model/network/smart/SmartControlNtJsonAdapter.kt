/*
 * Converts SmartControlNt to and from JSON. fromJson reads the readonly, type and value keys
 * through a shared Int adapter and an enum adapter, and it ignores unknown keys. It throws when
 * any of the three is null or missing, so a returned object always has all three set. toJson
 * writes the same three keys back.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartControlNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartControlNt>() {
    private val options = JsonReader.Options.of("readonly", "type", "value")

    /**
     * One int adapter serves both the readonly and value keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "readOnly")

    private val smartDevicesTypeNtAdapter: JsonAdapter<SmartDevicesTypeNt> = moshi.adapter(SmartDevicesTypeNt::class.java, emptySet(),
            "type")

    override fun fromJson(reader: JsonReader): SmartControlNt {
        var readOnly: Int? = null
        var type: SmartDevicesTypeNt? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required key is checked for null as soon as it is read; the error names
                // both the Kotlin property and the JSON key.
                0 -> {
                    readOnly = intAdapter.fromJson(reader)
                    if (readOnly == null) {
                        throw Util.unexpectedNull("readOnly", "readonly", reader)
                    }
                }
                1 -> {
                    type = smartDevicesTypeNtAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    value = intAdapter.fromJson(reader)
                    if (value == null) {
                        // value__ is the property label reported in errors for the value key.
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // After the object closes, each required key that is still unset is reported as missing,
        // checked in the order readonly, type, value; for {"type":...,"value":1} the readonly
        // check fires first.
        if (readOnly == null) {
            throw Util.missingProperty("readOnly", "readonly", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        // readOnly and type are smart-cast to non-null by the checks above; value carries an
        // explicit !! though it is equally guaranteed.
        return SmartControlNt(readOnly, type, value!!)
    }

    override fun toJson(writer: JsonWriter, value_: SmartControlNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("readonly")
        // Integer.valueOf boxes the primitive property for the adapter's generic toJson.
        intAdapter.toJson(writer, Integer.valueOf(value_.readOnly))
        writer.name("type")
        smartDevicesTypeNtAdapter.toJson(writer, value_.type)
        writer.name("value")
        intAdapter.toJson(writer, Integer.valueOf(value_.value))
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("SmartControlNt").append(')')
        }
    }
}
