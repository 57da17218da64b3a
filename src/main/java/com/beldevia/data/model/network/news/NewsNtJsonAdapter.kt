/*
 * Converts a NewsNt to and from a JSON object with snake_case keys, using one adapter per field
 * type that the given Moshi instance supplies at construction. toJson writes all eight keys in a
 * fixed order. fromJson accepts the keys in any order, matches each one against the options table
 * and stores its value in a local nullable variable. Unknown keys are skipped, and only after the
 * closing brace does it check that the required fields were set.
 */
package com.beldevia.data.model.network.news

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewsNtJsonAdapter(moshi: Moshi) : JsonAdapter<NewsNt>() {

    /**
     * Each key's position is the index selectName returns, so this order must match the when
     * branches in fromJson; for example "short_text" is index 3 and fills text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "date",
        "title",
        "short_text",
        "image",
        "is_viewed",
        "type",
        "category"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "date"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Typed String? so that a JSON null for short_text is kept as null, whereas the title branch
     * turns a null into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(
        ImageNt::class.java,
        emptySet(),
        "image"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isViewed"
    )

    private val newsTypeNtAdapter: JsonAdapter<NewsTypeNt> = moshi.adapter(
        NewsTypeNt::class.java,
        emptySet(),
        "type"
    )

    private val nullableNewsCategoryNtAdapter: JsonAdapter<NewsCategoryNt?> = moshi.adapter(
        NewsCategoryNt::class.java,
        emptySet(),
        "category"
    )

    override fun toJson(writer: JsonWriter, value: NewsNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, and the nullable fields are passed
        // to their adapters even when they are null.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("short_text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("image")
        nullableImageNtAdapter.toJson(writer, value.image)
        writer.name("is_viewed")
        booleanAdapter.toJson(writer, value.isViewed)
        writer.name("type")
        newsTypeNtAdapter.toJson(writer, value.type)
        writer.name("category")
        nullableNewsCategoryNtAdapter.toJson(writer, value.category)
        writer.endObject()
    }

    /**
     * If a key appears twice, the later value wins because each branch simply reassigns its
     * variable; for {"id":5,"id":7,...} the result has id 7.
     */
    override fun fromJson(reader: JsonReader): NewsNt {
        var id: Int? = null
        var date: Long? = null
        var title: String? = null
        var text: String? = null
        var image: ImageNt? = null
        var isViewed: Boolean? = null
        var type: NewsTypeNt? = null
        var category: NewsCategoryNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here through unexpectedNull, unlike
                // a missing key, which is reported after the loop; the two names are the property
                // name and the JSON key, as in isViewed versus is_viewed.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                1 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date", "date", reader
                )

                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )

                // An absent key and an explicit null both leave an optional field null.
                3 -> text = nullableStringAdapter.fromJson(reader)
                4 -> image = nullableImageNtAdapter.fromJson(reader)
                5 -> isViewed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isViewed", "is_viewed", reader
                )

                6 -> type = newsTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                7 -> category = nullableNewsCategoryNtAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and its whole value, nested objects included, leaves the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id, date, title, isViewed and type are required, so {"id":1} fails here with
        // missingProperty for date.
        return NewsNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text,
            image = image,
            isViewed = isViewed ?: throw Util.missingProperty("isViewed", "is_viewed", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            category = category
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NewsNt"})"
}
