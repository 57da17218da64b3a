/*
 * Converts AcceptanceChecklistNt to and from a JSON object with title, count and elements. It
 * holds string and int adapters, plus a list adapter built from a parameterized List type. Through
 * that list adapter, Moshi handles each item with the adapter it has for
 * AcceptanceChecklistItemNt. fromJson collects the three values and builds the checklist once the
 * object closes. toJson writes the values in the same order.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AcceptanceChecklistNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptanceChecklistNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "count", "elements")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "count")

    /**
     * newParameterizedType keeps AcceptanceChecklistItemNt as the element type, which lets Moshi
     * choose the item adapter for each element of the list.
     */
    private val listOfAcceptanceChecklistItemNtAdapter:
            JsonAdapter<List<AcceptanceChecklistItemNt>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AcceptanceChecklistItemNt::class.java), emptySet(),
            "elements")

    /**
     * 43 is 21 for the prefix, plus 21 for AcceptanceChecklistNt, plus 1 for the paren.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("AcceptanceChecklistNt").append(')') }

    override fun fromJson(reader: JsonReader): AcceptanceChecklistNt {
        var title: String? = null
        var count: Int? = null
        var elements: List<AcceptanceChecklistItemNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                }
                1 -> {
                    // count is taken as given and is never compared with the size of elements.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)
                }
                2 -> {
                    // An invalid item, such as one missing its id, throws from inside the list
                    // adapter and aborts the whole checklist.
                    elements = listOfAcceptanceChecklistItemNtAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("elements", "elements", reader)
                }
            }
        }
        reader.endObject()
        // Only keys that never appeared are still null here, so the error names the first absent
        // key in the order title, count, elements.
        return AcceptanceChecklistNt(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            elements = elements ?: throw Util.missingProperty("elements", "elements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptanceChecklistNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("elements")
        listOfAcceptanceChecklistItemNtAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }
}
