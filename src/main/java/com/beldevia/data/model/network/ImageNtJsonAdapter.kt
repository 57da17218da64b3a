/*
 * Converts between JSON objects and ImageNt values for Moshi. fromJson reads each key once and
 * matches it against options by index. It sends the value to the int adapter, the required-string
 * adapter or the nullable-string adapter, then checks the collected locals and passes them to the
 * ImageNt constructor. toJson writes all seven keys back in a fixed order. The three delegate
 * adapters are fetched from the supplied Moshi once, at construction, and reused on every call.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageNt>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for id, 1
     * for url, and so on up to 6 for name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "url", "url200", "url1000", "url100", "url50", "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "url")
    /**
     * One instance serves url200, url1000, url100, url50 and name, so a JSON null for any of these
     * is kept as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "url200")

    override fun fromJson(reader: JsonReader): ImageNt? {
        var id: Int? = null
        var url: String? = null
        var url200: String? = null
        var url1000: String? = null
        var url100: String? = null
        var url50: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, meaning the key is not in options, so both its name
                    // and its whole value are skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one. An
                    // explicit null is rejected here, whereas an absent key is caught only after
                    // the loop.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                }

                2 -> url200 = nullableStringAdapter.fromJson(reader)
                3 -> url1000 = nullableStringAdapter.fromJson(reader)
                4 -> url100 = nullableStringAdapter.fromJson(reader)
                5 -> url50 = nullableStringAdapter.fromJson(reader)
                6 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both id and url must have appeared. For example, {"url":"a"} ends with missingProperty
        // for id, while absent optional keys simply stay null.
        return ImageNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            url200 = url200,
            url1000 = url1000,
            url100 = url100,
            url50 = url50,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("url200")
        nullableStringAdapter.toJson(writer, value_.url200)
        writer.name("url1000")
        nullableStringAdapter.toJson(writer, value_.url1000)
        writer.name("url100")
        nullableStringAdapter.toJson(writer, value_.url100)
        writer.name("url50")
        nullableStringAdapter.toJson(writer, value_.url50)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity of 29 is the exact length: 21 characters of prefix, 7 for ImageNt and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("ImageNt").append(')')
    }

}
