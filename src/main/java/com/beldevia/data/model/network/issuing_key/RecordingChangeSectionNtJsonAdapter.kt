/*
 * Converts RecordingChangeSectionNt to and from a JSON object with title, message, section_type
 * and icon through Moshi. fromJson reads the keys in any order into nullable locals. After
 * endObject it checks the three required keys and builds the value. toJson writes all four keys in
 * declaration order. One String adapter serves both title and message, and section_type is handed
 * to the adapter Moshi supplies for the enum.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecordingChangeSectionNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecordingChangeSectionNt>() {
    /**
     * Indexes 0 to 3 here match the when branches in fromJson, so reordering the names without
     * renumbering those branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message",
            "section_type", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * A section_type string that names neither enum constant makes this adapter throw instead of
     * returning null.
     */
    private val recordingChangeSectionTypeNtAdapter: JsonAdapter<RecordingChangeSectionTypeNt> =
            moshi.adapter(RecordingChangeSectionTypeNt::class.java, emptySet(), "sectionType")

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
            emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(RecordingChangeSectionNt)"

    override fun fromJson(reader: JsonReader): RecordingChangeSectionNt {
        reader.beginObject()
        var title: String? = null
        var message: String? = null
        var sectionType: RecordingChangeSectionTypeNt? = null
        var icon: ImageNt? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                // Error reports name both the Kotlin property sectionType and the JSON key
                // section_type.
                2 -> sectionType = recordingChangeSectionTypeNtAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sectionType", "section_type", reader)
                3 -> icon = nullableImageNtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"A","message":"B"} with no section_type gets through the loop but
        // throws missingProperty for sectionType here; only icon may stay null.
        return RecordingChangeSectionNt(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                sectionType = sectionType ?: throw Util.missingProperty("sectionType", "section_type",
                        reader),
                icon = icon)
    }

    override fun toJson(writer: JsonWriter, value: RecordingChangeSectionNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("section_type")
        recordingChangeSectionTypeNtAdapter.toJson(writer, value.sectionType)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
