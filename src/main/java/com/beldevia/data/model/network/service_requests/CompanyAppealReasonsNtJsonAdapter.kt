/*
 * Converts between CompanyAppealReasonsNt and a JSON object whose "results" array holds the
 * reasons. Each list element is read and written by an adapter that Moshi supplies for
 * List<CompanyAppealReasonNt>. fromJson accepts fields in any order and skips unknown names, and
 * it fails if "results" is absent or null. toJson writes only that one field.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CompanyAppealReasonsNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyAppealReasonsNt>() {
    /**
     * Index 0 of these options is "results". selectName returns -1 for any other name, which the
     * loop below skips along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val listOfCompanyAppealReasonNtAdapter:
            JsonAdapter<List<CompanyAppealReasonNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompanyAppealReasonNt::class.java), emptySet(), "results")

    public override fun fromJson(reader: JsonReader): CompanyAppealReasonsNt {
        var results: List<CompanyAppealReasonNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once. If the key repeats, the last value
                // read wins.
                0 -> results = listOfCompanyAppealReasonNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end with results still null means the key never appeared, so
        // missingProperty is thrown instead of building an incomplete object.
        return CompanyAppealReasonsNt(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CompanyAppealReasonsNt?) {
        // Nullable input is refused here, so callers wanting null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfCompanyAppealReasonNtAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * 44 is the exact length of "GeneratedJsonAdapter(" (21) plus "CompanyAppealReasonsNt" (22)
     * plus ")" (1).
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CompanyAppealReasonsNt").append(')')
    }
}
