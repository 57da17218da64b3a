/*
 * Reads and writes MeterReadingNt JSON objects with Moshi's streaming API. Strings go through one
 * shared String adapter, and the history array goes through a List<MonthlyReadingsNt> adapter
 * resolved from the given Moshi. All four fields are required, so fromJson fails on any null or
 * missing key.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MeterReadingNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeterReadingNt>() {
  /**
   * Positions here must match the case numbers in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "group", "unit_name",
      "history")

  /**
   * Shared by name, group and unit_name, none of which may be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfMonthlyReadingsNtAdapter: JsonAdapter<List<MonthlyReadingsNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MonthlyReadingsNt::class.java),
          emptySet(), "history")

  /**
   * Unknown keys are skipped and a repeated key keeps its last value. For example, an object that
   * lacks group reads through to endObject and then fails with missingProperty naming group.
   */
  override fun fromJson(reader: JsonReader): MeterReadingNt {
    var name: String? = null
    var group: String? = null
    var unitName: String? = null
    var history: List<MonthlyReadingsNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group",
              "group", reader)
        }
        2 -> {
          unitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitName",
              "unit_name", reader)
        }
        3 -> {
          history = listOfMonthlyReadingsNtAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("history", "history", reader)
        }
      }
    }
    reader.endObject()
    // Absent keys are reported here, after the full object is read, whereas explicit nulls already
    // failed inside the loop.
    return MeterReadingNt(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        group = group ?: throw Util.missingProperty("group", "group", reader),
        unitName = unitName ?: throw Util.missingProperty("unitName", "unit_name", reader),
        history = history ?: throw Util.missingProperty("history", "history", reader)
    )
  }

  /**
   * Writes all four keys in declaration order, and a null object is refused outright.
   */
  override fun toJson(writer: JsonWriter, value: MeterReadingNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("group")
    stringAdapter.toJson(writer, value.group)
    writer.name("unit_name")
    stringAdapter.toJson(writer, value.unitName)
    writer.name("history")
    listOfMonthlyReadingsNtAdapter.toJson(writer, value.history)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the built text, with 14 characters for the class name.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MeterReadingNt").append(')') }
}
