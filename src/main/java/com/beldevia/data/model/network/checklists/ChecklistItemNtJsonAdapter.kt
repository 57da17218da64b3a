/*
 * Converts ChecklistItemNt to and from a JSON object with the keys id, name, icon and
 * checklist_data. The constructor builds its child adapters once from the given Moshi instance.
 * fromJson reads the keys in any order into local variables and checks the required ones only
 * after the object closes. toJson writes the same four keys in a fixed order through the same
 * child adapters.
 */
package com.beldevia.data.model.network.checklists

import com.beldevia.data.model.network.ImageFileNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistItemNtJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistItemNt>() {
    /**
     * The indexes 0 to 3 returned by selectName follow this order and match the when branches, so
     * the list and the branches must be reordered together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "name", "icon", "checklist_data")

    /**
     * One String adapter serves both id and name; the "id" argument only labels the field in
     * Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "id")

    private val nullableImageFileNtAdapter: JsonAdapter<ImageFileNt?> =
            moshi.adapter(ImageFileNt::class.java, setOf(), "icon")

    private val checklistItemDataNtAdapter: JsonAdapter<ChecklistItemDataNt> =
            moshi.adapter(ChecklistItemDataNt::class.java, setOf(), "data")

    override fun fromJson(reader: JsonReader): ChecklistItemNt {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var icon: ImageFileNt? = null
        var data: ChecklistItemDataNt? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here at once, while an absent key fails
                // only after the loop; a repeated key keeps its last value.
                0 -> id = this@ChecklistItemNtJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = this@ChecklistItemNtJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // A null or absent icon leaves the local as null, and it is passed to the
                // constructor unchanged.
                2 -> icon = this@ChecklistItemNtJsonAdapter.nullableImageFileNtAdapter.fromJson(reader)

                3 -> data = this@ChecklistItemNtJsonAdapter.checklistItemDataNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "checklist_data",
                        reader)


                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key, so
                    // extra keys never raise an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"a","checklist_data":{}} would fail at the id check with a
        // missing-property error naming both id labels.
        return ChecklistItemNt( 
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                icon = icon,
                data = data ?: throw Util.missingProperty("data_", "checklist_data",
                        reader)
                
                )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistItemNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this@ChecklistItemNtJsonAdapter.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this@ChecklistItemNtJsonAdapter.stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        this@ChecklistItemNtJsonAdapter.nullableImageFileNtAdapter.toJson(writer, value_.icon)
        writer.name("checklist_data")
        this@ChecklistItemNtJsonAdapter.checklistItemDataNtAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for the
     * type name and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChecklistItemNt")
        append(')')
    }
}
