/*
 * Parses and writes the payment description object, reusing one string adapter for both
 * description and short_description and a list adapter for the icons. fromJson walks the keys in
 * whatever order they arrive and skips unknown ones. It constructs PaymentDescriptionNt only once
 * all three keys are present and non-null. toJson emits them in declaration order.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PaymentDescriptionNtJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDescriptionNt>() {
  /**
   * Positions 0, 1 and 2 in this list are the values matched in the when of fromJson, so
   * reordering the names here without the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "short_description", "icons")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val listOfImageNtAdapter: JsonAdapter<List<ImageNt>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ImageNt::class.java), emptySet(), "icons")

  /**
   * 42 characters: 21 of prefix, 20 of the type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentDescriptionNt").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentDescriptionNt {
    var description: String? = null
    var shortDescription: String? = null
    var icons: List<ImageNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // skipValue consumes an unknown value of any shape, so extra keys never disturb the
          // read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        1 -> shortDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "shortDescription", "short_description", reader)
        // An empty icons array is valid; only null or absence fails.
        2 -> icons = listOfImageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icons", "icons",
            reader)
      }
    }
    reader.endObject()
    return PaymentDescriptionNt(
        description = description ?: throw Util.missingProperty("description", "description", reader),
        shortDescription = shortDescription ?: throw Util.missingProperty("shortDescription",
            "short_description", reader),
        icons = icons ?: throw Util.missingProperty("icons", "icons", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentDescriptionNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("short_description")
    stringAdapter.toJson(writer, value_.shortDescription)
    writer.name("icons")
    listOfImageNtAdapter.toJson(writer, value_.icons)
    writer.endObject()
  }
}
