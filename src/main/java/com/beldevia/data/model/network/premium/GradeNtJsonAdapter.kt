/*
 * Converts GradeNt to and from JSON, handing the "code" value to the adapter Moshi supplies for
 * GradeCodeNt, so only the three listed code strings decode. Keys other than "code" are skipped, a
 * repeated "code" keeps its last value, and a null or absent code throws.
 */
package com.beldevia.data.model.network.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GradeNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GradeNt>() {
	private val options: JsonReader.Options = JsonReader.Options.of("code")

	private val gradeCodeNtAdapter: JsonAdapter<GradeCodeNt> = moshi.adapter(GradeCodeNt::class.java, emptySet(),
			"code")

	/**
	 * The capacity 29 is the length of the text built: 21 + 7 + 1.
	 */
	public override fun toString(): String = buildString(29) {
			append("GeneratedJsonAdapter(").append("GradeNt").append(')')
	}

	public override fun fromJson(reader: JsonReader): GradeNt {
		var code: GradeCodeNt? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> code = gradeCodeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return GradeNt(
			code = code ?: throw Util.missingProperty("code", "code", reader)
		)
	}

	public override fun toJson(writer: JsonWriter, value_: GradeNt?) {
		// A null GradeNt is refused here rather than written as JSON null.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("code")
		gradeCodeNtAdapter.toJson(writer, value_.code)
		writer.endObject()
	}
}
