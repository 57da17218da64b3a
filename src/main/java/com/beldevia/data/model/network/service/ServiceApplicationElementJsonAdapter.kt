/*
 * Reads and writes ServiceApplicationElement as a JSON object through Moshi, delegating each of
 * the four keys to an adapter resolved once in the constructor. fromJson fills local variables as
 * keys arrive in any order, skips unknown keys and builds the element at the end. Only "id" is
 * required, so a missing or null values, value or products simply stays null. toJson emits all
 * four names in declaration order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServiceApplicationElementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceApplicationElement>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "values", "value", "products")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
        "values")
  /**
   * Both value and values go through Moshi's adapter for Any, which yields maps, lists, strings,
   * booleans or Doubles, so a JSON 3 comes back as 3.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "value")
  private val nullableListOfServiceApplicationProductAdapter: JsonAdapter<List<ServiceApplicationProduct>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ServiceApplicationProduct::class.java),
    emptySet(), "products")

  /**
   * 47 is the exact length of "GeneratedJsonAdapter(ServiceApplicationElement)": 21 + 25 + 1.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("ServiceApplicationElement").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceApplicationElement {
    var id: String? = null
    var values: List<Any>? = null
    var value: Any? = null
    var products: List<ServiceApplicationProduct>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key. For -1, both the
      // name and its whole value, nested objects included, must be skipped so that the reader
      // lands on the next key.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> values = nullableListOfAnyAdapter.fromJson(reader)
        2 -> value = nullableAnyAdapter.fromJson(reader)
        3 -> products = nullableListOfServiceApplicationProductAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The nullable fields cannot tell an absent key from an explicit null, because both leave the
    // local variable null.
    return ServiceApplicationElement(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        values = values,
        value = value,
        products = products
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceApplicationElement?) {
    // Only a null element itself is rejected. Null fields inside are written as null, and whether
    // their keys then appear depends on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("values")
    nullableListOfAnyAdapter.toJson(writer, value_.values)
    writer.name("value")
    nullableAnyAdapter.toJson(writer, value_.value)
    writer.name("products")
    nullableListOfServiceApplicationProductAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
