/*
 * Reads and writes UsageNt as a JSON object with a single required restrictions key. Unknown keys
 * are skipped. A null or missing list makes the read fail instead of producing an object.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UsageNtJsonAdapter(moshi: Moshi) : JsonAdapter<UsageNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("restrictions")

    /**
     * Types.newParameterizedType builds List<RestrictionNt>, so Moshi returns a list adapter that
     * hands each element to the RestrictionNt adapter.
     */
    private val listOfRestrictionNtAdapter: JsonAdapter<List<RestrictionNt>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RestrictionNt::class.java),
        emptySet(),
        "restrictions"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"UsageNt"})"

    override fun fromJson(reader: JsonReader): UsageNt {
        var restrictions: List<RestrictionNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the list throws at once and names the key, because the property
                // cannot hold null.
                0 -> restrictions = listOfRestrictionNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("restrictions", "restrictions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If no restrictions key appeared, the local is still null and the read fails here, after
        // the whole object has been consumed.
        return UsageNt(restrictions = restrictions ?: throw Util.missingProperty("restrictions", "restrictions", reader))
    }

    override fun toJson(writer: JsonWriter, value: UsageNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("restrictions")
        listOfRestrictionNtAdapter.toJson(writer, value.restrictions)
        writer.endObject()
    }
}
