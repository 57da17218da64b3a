/*
 * Reads and writes GenerationDataNt as a JSON object. fromJson walks the object once, matches each
 * key to an index through options, and keeps each value in a nullable local. It builds the object
 * only after endObject, so a missing required key can be reported by name. toJson writes all four
 * keys in a fixed order. String handling goes to two adapters taken from the Moshi instance when
 * this adapter is constructed.
 */
package com.beldevia.data.model.network.loyalty_program.promo_code.generation

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
public class GenerationDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<GenerationDataNt>() {
  /**
   * The order of these keys sets the indexes 0 to 3 that selectName returns in fromJson, so
   * reordering them without changing the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "middle_name",
      "last_name", "phone")

  /**
   * Shared by firstName and phone, which must not be JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Shared by middleName and lastName, which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "middleName")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GenerationDataNt").append(')') }

  public override fun fromJson(reader: JsonReader): GenerationDataNt {
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; if a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here with both the Kotlin and JSON names, before
        // the missing-key check that runs after the loop.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        1 -> middleName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null. For example, {"first_name":"A"} fails here
    // on phone, while an absent middle_name and last_name simply become null.
    return GenerationDataNt(
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        middleName = middleName,
        lastName = lastName,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        )
  }

  public override fun toJson(writer: JsonWriter, `value`: GenerationDataNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("middle_name")
    nullableStringAdapter.toJson(writer, value.middleName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }
}
