/*
 * Reads and writes QuizUserAnswerNt as a JSON object with the keys id, text and value, using
 * Moshi. fromJson matches each name against options by position and passes its value to the
 * adapter for that type. Unknown names are skipped. toJson writes the three keys in the same
 * order. Only id is required.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class QuizUserAnswerNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuizUserAnswerNt>() {
    /**
     * selectName returns 0, 1 or 2 in this order, and the when in fromJson depends on it. The JSON
     * key value fills scaleValue.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text",
        "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * javaObjectType picks the boxed Float, so a JSON null reads as null instead of failing as a
     * primitive.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "scaleValue")

    override fun fromJson(reader: JsonReader): QuizUserAnswerNt {
        var id: Int? = null
        var text: String? = null
        var scaleValue: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails here, while a missing id is caught after the loop.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                    "id", reader)

                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> scaleValue = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuizUserAnswerNt(
            id = id ?: throw missingProperty("id", "id", reader),
            text = text,
            scaleValue = scaleValue
        )
    }

    override fun toJson(writer: JsonWriter,
        value: QuizUserAnswerNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("value")
        nullableFloatAdapter.toJson(writer, value.scaleValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("QuizUserAnswerNt").append(')')
    }
}
