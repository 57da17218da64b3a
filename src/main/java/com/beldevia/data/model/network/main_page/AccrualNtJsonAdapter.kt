/*
 * Reads and writes AccrualNt, taking primitive Int, Long and Double adapters and a boxed Long
 * adapter from Moshi once, at construction. fromJson collects each field into a nullable local
 * while it walks the object, then checks the three required fields after endObject. toJson writes
 * the four keys in a fixed order.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
public class AccrualNtJsonAdapter(moshi: Moshi) : JsonAdapter<AccrualNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "period_date",
      "total_amount", "due_date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "period")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  /**
   * javaObjectType asks for the boxed Long adapter, so a JSON null in due_date decodes to null
   * instead of failing the way the primitive longAdapter does.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "dueDate")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AccrualNt").append(')') }

  public override fun fromJson(reader: JsonReader): AccrualNt {
    var id: Int? = null
    var period: Long? = null
    var amount: Double? = null
    var dueDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The int adapter parses strictly, so an id such as 1.5, or 3000000000 (beyond Int range),
        // fails rather than being truncated.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> period = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period_date",
            reader)
        // A whole number such as 100 is read as 100.0; amount is a binary double, so a value like
        // 0.1 is only approximate.
        2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "total_amount",
            reader)
        3 -> dueDate = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field that is absent throws missingProperty. For example, an object with id
    // and period but no total_amount fails on amount, while a missing due_date just gives null.
    val result = AccrualNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        period = period ?: throw Util.missingProperty("period", "period_date", reader),
        amount = amount ?: throw Util.missingProperty("amount", "total_amount", reader)
    ,
        dueDate = dueDate,
        )
    return result
  }

  public override fun toJson(writer: JsonWriter, `value`: AccrualNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("period_date")
    longAdapter.toJson(writer, value.period)
    writer.name("total_amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("due_date")
    // A null dueDate is passed to the writer as a null value, and the writer's null setting
    // decides whether the due_date pair is written or left out.
    nullableLongAdapter.toJson(writer, value.dueDate)
    writer.endObject()
  }
}
