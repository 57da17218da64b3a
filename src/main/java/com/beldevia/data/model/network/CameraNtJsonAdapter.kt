/*
 * Converts between a camera's JSON object and CameraNt using Moshi's streaming reader and writer.
 * Reading matches each key against a fixed option list and decodes its value with one of the
 * per-type adapters held as fields. The object is built only once the whole JSON object has been
 * consumed. Writing emits the same ten keys in a fixed order through the same adapters, and no
 * state is kept between calls.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CameraNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CameraNt>() {
    /**
     * Key order fixes the indices that selectName returns, so the branch numbers in fromJson must
     * move with any change here; for example "group_name" yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "technical_name",
        "group_name", "favorite", "link", "photo", "group", "company", "building")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")
    /**
     * One String adapter serves every non-null text field; the trailing name only labels lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "technicalName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "favorite")
    private val imageNtAdapter: JsonAdapter<ImageNt> = moshi.adapter(ImageNt::class.java,
        emptySet(), "photo")
    /**
     * The boxed Int type lets an explicit JSON null come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "group")

    override fun fromJson(reader: JsonReader): CameraNt {
        reader.beginObject()
        // Locals start as null so a key never seen can be told apart from one that was read; that
        // check runs when CameraNt is built.
        var id: Int? = null
        var name: String? = null
        var technicalName: String? = null
        var groupName: String? = null
        var favorite: Boolean? = null
        var link: String? = null
        var photo: ImageNt? = null
        var group: Int? = null
        var company: String? = null
        var building: String? = null
        while (reader.hasNext()) {
            // Each key dispatches on its index, and a repeated key overwrites the earlier value. A
            // null value for a required field throws at once, while technical_name and group
            // accept it.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> technicalName = nullableStringAdapter.fromJson(reader)
                3 -> groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
                    "group_name", reader)
                4 -> favorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite", "favorite", reader)
                5 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                6 -> photo = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo", "photo", reader)
                7 -> group = nullableIntAdapter.fromJson(reader)
                8 -> company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company", "company", reader)
                9 -> building = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("building", "building", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, whatever its nesting, or the next selectName
                    // would read it as a key.
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means every key has been seen, so a missing required one, such
        // as building, is reported only after the full object is read.
        reader.endObject()
        return CameraNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            technicalName = technicalName,
            groupName = groupName ?: throw Util.missingProperty("groupName", "group_name",
                reader),
            favorite = favorite ?: throw Util.missingProperty("favorite", "favorite", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            photo = photo ?: throw Util.missingProperty("photo", "photo", reader),
            group = group,
            company = company ?: throw Util.missingProperty("company", "company", reader),
            building = building ?: throw Util.missingProperty("building", "building", reader)
        )
    }

    /**
     * All ten keys are written in a fixed order; a null technical_name or group is dropped by
     * Moshi's writer unless it is set to serialize nulls.
     */
    override fun toJson(writer: JsonWriter, value_: CameraNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("technical_name")
        nullableStringAdapter.toJson(writer, value_.technicalName)
        writer.name("group_name")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value_.favorite)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("photo")
        imageNtAdapter.toJson(writer, value_.photo)
        writer.name("group")
        nullableIntAdapter.toJson(writer, value_.group)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("building")
        stringAdapter.toJson(writer, value_.building)
        writer.endObject()
    }

    /**
     * Capacity 30 is exactly the label length: 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CameraNt").append(')')
    }
}
