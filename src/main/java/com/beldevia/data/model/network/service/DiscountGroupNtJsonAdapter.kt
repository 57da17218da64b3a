/*
 * Converts DiscountGroupNt to and from JSON in the same way as the details adapter: toJson writes
 * the four keys in order, and fromJson collects them into nullable locals and requires all four,
 * including discount_cards.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DiscountGroupNtJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountGroupNt>() {
  /**
   * Index order matches the when branches in fromJson: 0 is id, 1 is name, 2 is code and 3 is
   * discount_cards.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code",
      "discount_cards")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The DiscountNt element adapter is resolved through the parameterized List type; an empty array
   * is valid, and only null or a missing key fails.
   */
  private val listOfDiscountNtAdapter: JsonAdapter<List<DiscountNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscountNt::class.java), emptySet(),
      "discountCards")

  /**
   * Capacity 37 is 21 prefix characters, 15 for DiscountGroupNt and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DiscountGroupNt").append(')') }

  override fun toJson(writer: JsonWriter, value_: DiscountGroupNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("discount_cards")
    listOfDiscountNtAdapter.toJson(writer, value_.discountCards)
    writer.endObject()
  }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): DiscountGroupNt {
    var id: String? = null
    var name: String? = null
    var code: String? = null
    var discountCards: List<DiscountNt>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        // An explicit null for discount_cards fails here instead of becoming an empty list.
        3 -> discountCards = listOfDiscountNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountCards",
            "discount_cards", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped name and value together, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the four fields never seen, for example a group without code, throws missingProperty
    // naming that field.
    return DiscountGroupNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        discountCards = discountCards ?: throw Util.missingProperty("discountCards", "discount_cards", reader)
    )
  }
}
