/*
 * Converts SmartButtonParamNt to and from a JSON object. The nested action goes through the
 * SmartButtonActionNt adapter, and the four optional strings share one String adapter. fromJson
 * fills locals key by key, skips unknown keys and insists only that action is present and
 * non-null. toJson writes all five keys in a fixed order.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartButtonParamNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartButtonParamNt>() {
    /**
     * selectName returns each key's position in this list, 0 for action through 4 for value,
     * matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("action", "desc", "img", "title", "value")

    private val smartButtonActionNtAdapter: JsonAdapter<SmartButtonActionNt> = moshi.adapter(
        SmartButtonActionNt::class.java,
        emptySet(),
        "action"
    )
    /**
     * Reused for desc, img, title and value, so a JSON null for any of them simply yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc"
    )

    override fun fromJson(reader: JsonReader): SmartButtonParamNt {
        var action: SmartButtonActionNt? = null
        var desc: String? = null
        var img: String? = null
        var title: String? = null
        var value: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An action given as JSON null throws at once, unlike the four strings; if a key
                // repeats, the last value read is kept.
                0 -> action = smartButtonActionNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "action",
                    "action", reader
                )

                1 -> desc = nullableStringAdapter.fromJson(reader)
                2 -> img = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"action":{"url":"u"},"title":"t"} gives desc, img and value null, while an
        // object without action throws only after it has been read to the end.
        return SmartButtonParamNt(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            desc = desc,
            img = img,
            title = title,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartButtonParamNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        smartButtonActionNtAdapter.toJson(writer, value.action)
        writer.name("desc")
        // A null field is written as JSON null, or dropped with its name if the writer does not
        // serialize nulls.
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SmartButtonParamNt)"
    }
}
