/*
 * Converts SmartMetaNt to and from a JSON object of eight required keys, handing each nested value
 * to the adapter Moshi supplies for its type. Three keys differ from their properties:
 * serialnumber, serialnumber_human and class map to serialNumber, serialNumberForShow and type.
 * fromJson collects values into nullable locals while scanning keys in any order, then checks them
 * all when building the result. So a null value fails on the spot, while a missing one fails only
 * after the closing brace.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartMetaNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartMetaNt>() {
    /**
     * Positions here are the indices used in fromJson, from connect at 0 to class at 7; reordering
     * this list requires renumbering those branches.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of(
        "connect",
        "name",
        "power",
        "serialnumber",
        "serialnumber_human",
        "state",
        "firmware",
        "class"
        )

    private val smartConnectNtAdapter: JsonAdapter<SmartConnectNt> =
    moshi.adapter(SmartConnectNt::class.java, emptySet(), "connect")

    /**
     * One String adapter serves name, serialNumber and serialNumberForShow, the three String
     * properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val smartPowerNtAdapter: JsonAdapter<SmartPowerNt> =
    moshi.adapter(SmartPowerNt::class.java, emptySet(), "power")

    private val smartStateNtAdapter: JsonAdapter<SmartStateNt> =
    moshi.adapter(SmartStateNt::class.java, emptySet(),
    "state")

    private val smartFirmwareNtAdapter: JsonAdapter<SmartFirmwareNt> =
    moshi.adapter(SmartFirmwareNt::class.java, emptySet(), "firmware")

    /**
     * Labelled with the property name type, though the JSON key it reads and writes is "class".
     */
    private val smartDeviceTypeNtAdapter: JsonAdapter<SmartDeviceTypeNt> =
    moshi.adapter(SmartDeviceTypeNt::class.java, emptySet(), "type")

    /**
     * Writes all eight keys in a fixed order under their JSON names, each value through its own
     * adapter; a null SmartMetaNt throws instead.
     */
    override fun toJson(writer: JsonWriter, value_: SmartMetaNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connect")
        smartConnectNtAdapter.toJson(writer, value_.connect)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("power")
        smartPowerNtAdapter.toJson(writer, value_.power)
        writer.name("serialnumber")
        stringAdapter.toJson(writer, value_.serialNumber)
        writer.name("serialnumber_human")
        stringAdapter.toJson(writer, value_.serialNumberForShow)
        writer.name("state")
        smartStateNtAdapter.toJson(writer, value_.state)
        writer.name("firmware")
        smartFirmwareNtAdapter.toJson(writer, value_.firmware)
        writer.name("class")
        smartDeviceTypeNtAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SmartMetaNt {
        reader.beginObject()
        var connect: SmartConnectNt? = null
        var name: String? = null
        var power: SmartPowerNt? = null
        var serialNumber: String? = null
        var serialNumberForShow: String? = null
        var state: SmartStateNt? = null
        var firmware: SmartFirmwareNt? = null
        var type: SmartDeviceTypeNt? = null
        while (reader.hasNext()) {
            // For example, the key "serialnumber_human" selects index 4 and fills
            // serialNumberForShow; a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> connect = smartConnectNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("connect", "connect", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> power = smartPowerNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("power", "power", reader)
                // Errors give the Kotlin property name first and the JSON key second, which differ
                // for this branch and for the ones at 4 and 7.
                3 -> serialNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serialNumber", "serialnumber", reader)
                4 -> serialNumberForShow = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serialNumberForShow", "serialnumber_human", reader)
                5 -> state = smartStateNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                6 -> firmware = smartFirmwareNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firmware", "firmware", reader)
                7 -> type = smartDeviceTypeNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "class", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so when several keys are missing, the first one reported
        // is the earliest in this list, such as connect before name.
        return SmartMetaNt(
            connect = connect ?: throw Util.missingProperty("connect", "connect", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            power = power ?: throw Util.missingProperty("power", "power", reader),
            serialNumber = serialNumber ?: throw Util.missingProperty("serialNumber", "serialnumber",
            reader),
            serialNumberForShow = serialNumberForShow ?: throw
            Util.missingProperty("serialNumberForShow", "serialnumber_human", reader),
            state = state ?: throw Util.missingProperty("state", "state",
                    reader),
                    firmware = firmware ?: throw Util.missingProperty("firmware",
                            "firmware", reader),
                            type = type ?: throw
                            Util.missingProperty("type", "class", reader)
                    )
                }

                /**
                 * The capacity 33 is the exact length of the result: 21 characters of
                 * "GeneratedJsonAdapter(", 11 of SmartMetaNt and one closing parenthesis.
                 */
                override fun toString(): String = buildString(33) {
                        append("GeneratedJsonAdapter(").append("SmartMetaNt").append(')')
    }
}
