/*
 * Converts a SelreZaNt to and from a JSON object holding a name and a contact list. The list is
 * handled by a Moshi collection adapter that passes each element to the ContactNt adapter. As a
 * result, every element must satisfy ContactNtJsonAdapter's own rules. Both keys are required when
 * reading.
 */
package com.beldevia.data.model.network.utility_providers

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [SelreZaNt].
 */
public class SelreZaNtJsonAdapter(moshi: Moshi) : JsonAdapter<SelreZaNt>() {
  /**
   * Index 0 is "name" and index 1 is "company_details", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "company_details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The parameterized List<ContactNt> type lets Moshi build a list adapter whose elements are read
   * and written by the ContactNt adapter.
   */
  private val listOfContactNtAdapter: JsonAdapter<List<ContactNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContactNt::class.java),
          emptySet(), "contacts")

  public override fun toJson(writer: JsonWriter, value_: SelreZaNt?) {
    // Null values are supported only through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("company_details")
    listOfContactNtAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): SelreZaNt {
    var name: String? = null
    var contacts: List<ContactNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // A JSON null here throws, but an empty array [] is accepted and gives an empty contacts
        // list.
        1 -> contacts = listOfContactNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contacts",
            "company_details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key other than the two above is skipped together with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key missing throws missingProperty, so an object like {"name":"x"} alone does not
    // parse.
    return SelreZaNt(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        contacts = contacts ?: throw Util.missingProperty("contacts", "company_details", reader)
    )
  }

  /**
   * 40 = 21 for "GeneratedJsonAdapter(" + 18 for "SelreZaNt" + 1 for ')'.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SelreZaNt").append(')') }
}
