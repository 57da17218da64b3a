/*
 * Converts one JSON object to a LormeRioInfoBlockNt and back with Moshi. fromJson matches each key
 * against the options table by index and hands the value to an adapter for its type. It gathers
 * the results in nullable locals and builds the object only after the whole object has been read.
 * toJson writes all thirteen keys in a fixed order through the same adapters. The gallery list is
 * handled by an adapter that Moshi resolves for the element type.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LormeRioInfoBlockNtJsonAdapter(moshi: Moshi) : JsonAdapter<LormeRioInfoBlockNt>() {
    /**
     * The position of each name here must match the branch numbers in fromJson, because selectName
     * returns that index; for example "house_rating" gives 3. Reordering this list without
     * renumbering the branches would send values into the wrong fields.
     */
    private val options =
        JsonReader.Options.of(
            "name",
            "description",
            "house_rating_title",
            "house_rating",
            "tickets_stat_block_title",
            "tickets_opened_title",
            "tickets_opened",
            "tickets_completed_title",
            "tickets_completed",
            "tickets_in_work_title",
            "tickets_in_work",
            "has_photo_report_block",
            "photo_report_blocks",
        )
    /**
     * One instance serves every required string field. fromJson turns a null result into an error
     * for each of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This is the same String lookup as stringAdapter, but its null result is stored as is, so
     * "description": null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "houseRatingValue")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "ticketsOpenedValue")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPhotoReport")
    /**
     * The adapter is built from the parameterized type List<LormeRioGalleryNt>. Each element is
     * delegated to whatever adapter the Moshi instance has for LormeRioGalleryNt.
     */
    private val nullableListOfLormeRioGalleryNtAdapter: JsonAdapter<List<LormeRioGalleryNt>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LormeRioGalleryNt::class.java
            ), emptySet(), "galleries"
        )

    /**
     * Every local starts as null so that a key that never appeared can be told apart from one that
     * was read. A present JSON null on a required key fails at once through unexpectedNull. An
     * absent required key fails after the loop through missingProperty.
     */
    override fun fromJson(reader: JsonReader): LormeRioInfoBlockNt {
        reader.beginObject()
        var name: String? = null
        var description: String? = null
        var houseRatingTitle: String? = null
        var houseRatingValue: Float? = null
        var statisticTitle: String? = null
        var ticketsOpenedTitle: String? = null
        var ticketsOpenedValue: Int? = null
        var ticketsCompletedTitle: String? = null
        var ticketsCompletedValue: Int? = null
        var ticketsWorkTitle: String? = null
        var ticketsWorkValue: Int? = null
        var hasPhotoReport: Boolean? = null
        var galleries: List<LormeRioGalleryNt>? = null
        // Keys are accepted in any order. If a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> houseRatingTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("houseRatingTitle", "house_rating_title", reader)

                // A JSON number such as 4.5 is stored as 4.5f.
                3 -> houseRatingValue = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("houseRatingValue", "house_rating", reader)

                4 -> statisticTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statisticTitle", "tickets_stat_block_title", reader)

                5 -> ticketsOpenedTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketsOpenedTitle", "tickets_opened_title", reader)

                6 -> ticketsOpenedValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketsOpenedValue", "tickets_opened", reader)

                7 -> ticketsCompletedTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketsCompletedTitle", "tickets_completed_title", reader)

                8 -> ticketsCompletedValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketsCompletedValue", "tickets_completed", reader)

                9 -> ticketsWorkTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketsWorkTitle", "tickets_in_work_title", reader)

                10 -> ticketsWorkValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketsWorkValue", "tickets_in_work", reader)

                11 -> hasPhotoReport = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasPhotoReport", "has_photo_report_block", reader)

                // Both a JSON null and an absent key leave galleries null, and neither is treated
                // as an error.
                12 -> galleries = nullableListOfLormeRioGalleryNtAdapter.fromJson(reader)
            }
        }
        // The closing brace must be consumed before returning, so that an enclosing reader
        // continues at the next token.
        reader.endObject()
        // Each required field is checked here with the JSON key in its message. description and
        // galleries pass through even when they are null.
        return LormeRioInfoBlockNt(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            houseRatingTitle = houseRatingTitle
                ?: throw Util.missingProperty("houseRatingTitle", "house_rating_title", reader),
            houseRatingValue = houseRatingValue
                ?: throw Util.missingProperty("houseRatingValue", "house_rating", reader),
            statisticTitle = statisticTitle
                ?: throw Util.missingProperty("statisticTitle", "tickets_stat_block_title", reader),
            ticketsOpenedTitle = ticketsOpenedTitle
                ?: throw Util.missingProperty("ticketsOpenedTitle", "tickets_opened_title", reader),
            ticketsOpenedValue = ticketsOpenedValue
                ?: throw Util.missingProperty("ticketsOpenedValue", "tickets_opened", reader),
            ticketsCompletedTitle = ticketsCompletedTitle
                ?: throw Util.missingProperty("ticketsCompletedTitle", "tickets_completed_title", reader),
            ticketsCompletedValue = ticketsCompletedValue
                ?: throw Util.missingProperty("ticketsCompletedValue", "tickets_completed", reader),
            ticketsWorkTitle = ticketsWorkTitle
                ?: throw Util.missingProperty("ticketsWorkTitle", "tickets_in_work_title", reader),
            ticketsWorkValue = ticketsWorkValue
                ?: throw Util.missingProperty("ticketsWorkValue", "tickets_in_work", reader),
            hasPhotoReport = hasPhotoReport
                ?: throw Util.missingProperty("hasPhotoReport", "has_photo_report_block", reader),
            galleries = galleries,
        )
    }

    /**
     * This adapter rejects a null value outright. Callers that need null support must use the
     * nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: LormeRioInfoBlockNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written with the same JSON names that fromJson reads, so the output can be
        // parsed back. Whether a null description or galleries appears as an explicit null depends
        // on the writer's serializeNulls setting.
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("house_rating_title")
        stringAdapter.toJson(writer, value_.houseRatingTitle)
        writer.name("house_rating")
        floatAdapter.toJson(writer, value_.houseRatingValue)
        writer.name("tickets_stat_block_title")
        stringAdapter.toJson(writer, value_.statisticTitle)
        writer.name("tickets_opened_title")
        stringAdapter.toJson(writer, value_.ticketsOpenedTitle)
        writer.name("tickets_opened")
        intAdapter.toJson(writer, value_.ticketsOpenedValue)
        writer.name("tickets_completed_title")
        stringAdapter.toJson(writer, value_.ticketsCompletedTitle)
        writer.name("tickets_completed")
        intAdapter.toJson(writer, value_.ticketsCompletedValue)
        writer.name("tickets_in_work_title")
        stringAdapter.toJson(writer, value_.ticketsWorkTitle)
        writer.name("tickets_in_work")
        intAdapter.toJson(writer, value_.ticketsWorkValue)
        writer.name("has_photo_report_block")
        booleanAdapter.toJson(writer, value_.hasPhotoReport)
        writer.name("photo_report_blocks")
        nullableListOfLormeRioGalleryNtAdapter.toJson(writer, value_.galleries)
        writer.endObject()
    }

    /**
     * The result reads GeneratedJsonAdapter(LormeRioInfoBlockNt), which identifies this adapter in
     * logs and error output.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(".plus("LormeRioInfoBlockNt").plus(')')
}
