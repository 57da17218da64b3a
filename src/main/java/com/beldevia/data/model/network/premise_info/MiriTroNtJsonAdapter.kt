/*
 * Reads and writes MiriTroNt as a JSON object with the keys id, name, code and image. fromJson
 * collects each value into a local while scanning names and skips unknown keys. After endObject it
 * builds the object, throwing when id, name or code is null or missing; image may be absent or
 * null. toJson writes the four keys back in the same order.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MiriTroNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiriTroNt>() {

    /**
     * selectName indexes are 0 for id, 1 for name, 2 for code and 3 for image; the branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code", "image")

    /**
     * One non-null String adapter serves id, name and code; the label only shows up in lookup
     * errors.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), 
        "id"
    )

    private val nullableImageNtAdapter = moshi.adapter<ImageNt?>(
        ImageNt::class.java,
        emptySet(), 
        "image"
    )


    override fun fromJson(reader: JsonReader): MiriTroNt {
        var id: String? = null
        var name: String? = null
        var code: String? = null
        var image: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id fails here with unexpectedNull, while an absent id fails after the
                // loop with missingProperty; name and code follow the same rule.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                3 -> image = nullableImageNtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"1","name":"A"} throws missingProperty for code. Once code is added and
        // image is left out, image becomes null.
        return MiriTroNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            image = image
        )
    }


    override fun toJson(writer: JsonWriter, value: MiriTroNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("image")
        nullableImageNtAdapter.toJson(writer, value.image)
        writer.endObject()
    }


    /**
     * 35 = 21 for "GeneratedJsonAdapter(" + 13 for "MiriTroNt" + 1 for ")".
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("MiriTroNt").append(')')
        }
}
