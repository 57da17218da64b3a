/*
 * Reads and writes a premise's bill list as JSON, mapping premise_id, premise_short_name and items
 * onto PremiseBillsListNt. The child adapters are fetched from Moshi once, at construction.
 * fromJson fills nullable locals key by key and builds the object only after the closing brace.
 * toJson writes the three keys in a fixed order.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PremiseBillsListNtJsonAdapter(moshi: Moshi) : JsonAdapter<PremiseBillsListNt>() {
  /**
   * selectName returns positions in this list, so the order must match the 0, 1 and 2 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("premise_id", "premise_short_name",
      "items")

  /**
   * Shared by both string fields, premise_id and premise_short_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "premiseId")

  private val listOfPremiseBillNtAdapter: JsonAdapter<List<PremiseBillNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PremiseBillNt::class.java), emptySet(), "items")

  /**
   * 40 fits exactly: 21 prefix characters, 18 for the type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PremiseBillsListNt").append(')') }

  public override fun fromJson(reader: JsonReader): PremiseBillsListNt {
    var premiseId: String? = null
    var premiseName: String? = null
    var items: List<PremiseBillNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its whole value, however deeply that value is
          // nested.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key is read again and the later value wins, while an explicit JSON null
        // throws at once.
        0 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "premiseId", "premise_id", reader)
        1 -> premiseName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "premiseName", "premise_short_name", reader)
        2 -> items = listOfPremiseBillNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
      }
    }
    reader.endObject()
    // A missing key is caught only here: {"premise_id":"7","items":[]} is read in full, then fails
    // on premise_short_name.
    return PremiseBillsListNt(
        premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
        premiseName = premiseName ?: throw Util.missingProperty("premiseName", "premise_short_name",
            reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PremiseBillsListNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.name("premise_short_name")
    stringAdapter.toJson(writer, value_.premiseName)
    writer.name("items")
    listOfPremiseBillNtAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
