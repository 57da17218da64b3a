/*
 * Reads and writes AccrualElementNt as a six-key JSON object through Moshi. fromJson collects each
 * recognised key into a nullable local and skips unknown keys together with their values. After
 * endObject it checks that every required property arrived, then calls the constructor. toJson
 * emits all six keys in the order of options. One String adapter serves both id and name, and one
 * Float adapter serves both amount and cost.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccrualElementNtJsonAdapter(moshi: Moshi) : JsonAdapter<AccrualElementNt>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "name", "amount", "tariff", "quantity", "cost")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "amount")
  /**
   * The type is nullable, so a JSON null for tariff is accepted and never reaches unexpectedNull.
   */
  private val nullableTariffNtAdapter: JsonAdapter<TariffNt?> = moshi.adapter(TariffNt::class.java, emptySet(), "tariff")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

  override fun fromJson(reader: JsonReader): AccrualElementNt {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var amount: Float? = null
    var tariff: TariffNt? = null
    var quantity: Int? = null
    var cost: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        // Neither this branch nor the constructor call checks for null. A missing tariff key and
        // an explicit null therefore both leave tariff null, and the two cases cannot be told
        // apart afterwards.
        3 -> tariff = nullableTariffNtAdapter.fromJson(reader)
        // The Int adapter throws on values that are not whole numbers within Int range, such as
        // 2.5, before this null check runs.
        4 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        5 -> cost = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
      }
    }
    reader.endObject()
    return AccrualElementNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        tariff = tariff,
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: AccrualElementNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("tariff")
    // A null tariff is written as JSON null, or dropped along with its name when the writer does
    // not serialize nulls.
    nullableTariffNtAdapter.toJson(writer, value_.tariff)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("cost")
    floatAdapter.toJson(writer, value_.cost)
    writer.endObject()
  }

  /**
   * 38 = 21 for the prefix and opening parenthesis, plus 16 for the class name, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AccrualElementNt").append(')')
    }
}
