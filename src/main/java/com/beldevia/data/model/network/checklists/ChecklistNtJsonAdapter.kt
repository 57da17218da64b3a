/*
 * Reads and writes ChecklistNt as a JSON object with the keys title, info_message and items.
 * fromJson collects each known key into a local in any order and skips unknown keys. After
 * endObject it throws if any of the three keys was absent. Each element of the items array is
 * handed to the adapter Moshi resolves for ChecklistItemNt.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistNtJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistNt>() {
    /**
     * The indexes 0, 1 and 2 from selectName map to title, info_message and items in the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "info_message",
            "items")

    /**
     * This single String adapter reads both title and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "title")

    /**
     * The parameterized List<ChecklistItemNt> type lets Moshi build a collection adapter that
     * delegates each element to the ChecklistItemNt adapter.
     */
    private val listOfChecklistItemNtAdapter: JsonAdapter<List<ChecklistItemNt>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ChecklistItemNt::class.java), setOf(), "items")

    override fun fromJson(reader: JsonReader): ChecklistNt {
        reader.beginObject()
        var title: String? = null
        var message: String? = null
        var items: List<ChecklistItemNt>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = this@ChecklistNtJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                // The JSON key is "info_message" but the Kotlin property is message, so error
                // messages name both.
                1 -> message = this@ChecklistNtJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "info_message", reader)
                // An empty array yields an empty list and is accepted; only null or an absent key
                // fails.
                2 -> items = this@ChecklistNtJsonAdapter.listOfChecklistItemNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties are required, so the object {"title":"t","items":[]} fails here
        // because message is missing.
        return ChecklistNt( 
                title = title ?: throw Util.missingProperty("title", "title", reader),
                message = message ?: throw Util.missingProperty("message", "info_message", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this@ChecklistNtJsonAdapter.stringAdapter.toJson(writer, value_.title)
        writer.name("info_message")
        this@ChecklistNtJsonAdapter.stringAdapter.toJson(writer, value_.message)
        writer.name("items")
        this@ChecklistNtJsonAdapter.listOfChecklistItemNtAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 21 characters for "GeneratedJsonAdapter(" plus 11 for "ChecklistNt" plus 1 for ")" give the
     * capacity of 33.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChecklistNt")
        append(')')
    }
}
