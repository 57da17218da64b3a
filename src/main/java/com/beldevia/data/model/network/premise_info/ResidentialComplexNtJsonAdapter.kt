/*
 * Reads and writes ResidentialComplexNt as a JSON object with the keys id, name, order and image.
 * fromJson scans names into locals and skips unknown keys, and a repeated key keeps its last
 * value. After endObject it builds the object, throwing when id, name or order is null or missing;
 * image may be absent or null. toJson emits the four keys in that order.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResidentialComplexNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResidentialComplexNt>() {

    /**
     * selectName indexes are 0 for id, 1 for name, 2 for order and 3 for image; the fromJson
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "order", "image")

    /**
     * A single non-null String adapter reads id, name and order; the label only appears in lookup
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


    override fun fromJson(reader: JsonReader): ResidentialComplexNt {
        var id: String? = null
        var name: String? = null
        var order: String? = null
        var image: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // order is read through the same String adapter as id, so a JSON null here throws
                // unexpectedNull.
                2 -> order = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                3 -> image = nullableImageNtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7","name":"B","order":"2"} yields image = null, while dropping "order"
        // throws missingProperty for order.
        return ResidentialComplexNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            image = image
        )
    }


    override fun toJson(writer: JsonWriter, value: ResidentialComplexNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("order")
        stringAdapter.toJson(writer, value.order)
        writer.name("image")
        nullableImageNtAdapter.toJson(writer, value.image)
        writer.endObject()
    }


    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "ResidentialComplexNt" + 1 for ")".
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("ResidentialComplexNt").append(')')
        }
}
