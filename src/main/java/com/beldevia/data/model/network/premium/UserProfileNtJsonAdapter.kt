/*
 * Converts UserProfileNt to and from JSON with the single key "building_grade" and hands the
 * nested object to the GradeNt adapter; unlike the other adapters here, it requires nothing.
 */
package com.beldevia.data.model.network.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserProfileNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileNt>() {
	private val options: JsonReader.Options = JsonReader.Options.of("building_grade")

	/**
	 * The last argument is the Kotlin property name, not the JSON key.
	 */
	private val nullableGradeNtAdapter: JsonAdapter<GradeNt?> = moshi.adapter(GradeNt::class.java, emptySet(), "grade")

	public override fun toString(): String = buildString(35) {
			append("GeneratedJsonAdapter(").append("UserProfileNt").append(')')
	}

	public override fun fromJson(reader: JsonReader): UserProfileNt {
		var grade: GradeNt? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// There is no null check here, so a JSON null and a missing key both leave grade
				// null; for example, {} decodes to UserProfileNt(grade = null).
				0 -> grade = nullableGradeNtAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return UserProfileNt(
			grade = grade
		)
	}

	public override fun toJson(writer: JsonWriter, value_: UserProfileNt?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("building_grade")
		nullableGradeNtAdapter.toJson(writer, value_.grade)
		writer.endObject()
	}
}
