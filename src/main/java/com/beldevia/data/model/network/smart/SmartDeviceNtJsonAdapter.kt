/*
 * Reads and writes SmartDeviceNt as a JSON object of ten keys, two of them snake_case
 * (category_name and device_name). One String adapter serves all eight string fields, while the
 * controls list and the status value each get their own adapter, all obtained from Moshi once in
 * the constructor. While looping over the object, fromJson fills one nullable local per key and
 * constructs the device only after the whole object is consumed. toJson writes the keys back in a
 * fixed order.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SmartDeviceNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmartDeviceNt>() {
    /**
     * The position of each name sets its index in the when of fromJson: id is 0 and status is 9.
     * Adding or moving a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "signal", "name",
        "category_name", "controls", "description", "device_name", "icon", "model", "status")

    /**
     * This one adapter is reused for id, signal, name, category_name, description, device_name,
     * icon and model, even though only id is named when it is requested.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfSmartControlNtAdapter: JsonAdapter<List<SmartControlNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SmartControlNt::class.java), emptySet(), "controls")

    /**
     * Status is parsed by whatever adapter Moshi has for SmartStateTypeNt, so the accepted JSON
     * form of status is decided there, not here.
     */
    private val smartStateTypeNtAdapter: JsonAdapter<SmartStateTypeNt>
            = moshi.adapter(SmartStateTypeNt::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(${"SmartDeviceNt"})"

    override fun fromJson(reader: JsonReader): SmartDeviceNt {
        var id: String? = null
        var signal: String? = null
        var name: String? = null
        var categoryName: String? = null
        var controls: List<SmartControlNt>? = null
        var description: String? = null
        var deviceName: String? = null
        var icon: String? = null
        var model: String? = null
        var status: SmartStateTypeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each branch simply overwrites
            // its local.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> signal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signal",
                    "signal", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                // A JSON null throws at once, naming both the Kotlin property and the JSON key,
                // for example categoryName and category_name.
                3 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryName", "category_name", reader)
                4 -> controls = listOfSmartControlNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "controls", "controls", reader)
                5 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                6 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName",
                    "device_name", reader)
                7 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                    reader)
                8 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
                    reader)
                9 -> status = smartStateTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader)
                -1 -> {
                    // -1 means the key is not in options; skipping both its name and its value
                    // keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, and missingProperty throws for the
        // first such field in argument order. For example, a device lacking both icon and model
        // fails on icon.
        return SmartDeviceNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            signal = signal ?: throw Util.missingProperty("signal", "signal", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name",
                reader),
            controls = controls ?: throw Util.missingProperty("controls", "controls", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "device_name", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SmartDeviceNt?) {
        // Null is rejected rather than written as JSON null; a caller that needs null support must
        // wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options and under their JSON names, so output read
        // back by fromJson yields an equal device.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("signal")
        stringAdapter.toJson(writer, value_.signal)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("category_name")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("controls")
        listOfSmartControlNtAdapter.toJson(writer, value_.controls)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("device_name")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("status")
        smartStateTypeNtAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
