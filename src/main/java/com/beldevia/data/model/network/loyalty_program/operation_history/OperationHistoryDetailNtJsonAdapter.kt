/*
 * Maps the OperationHistoryDetailNt network model to and from a JSON object with Moshi, taking the
 * Date, image, string, float and status adapters it needs from the Moshi instance once, in the
 * constructor. Only date and operation_name are mandatory: a null value for either fails as soon
 * as it is read, and a missing key fails once the object is closed. The other five keys may be
 * absent or null and then stay null in the model. toJson writes all seven keys in the options
 * order.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.util.Date

public class OperationHistoryDetailNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OperationHistoryDetailNt>() {
  /**
   * selectName returns 0 for date through 6 for status in this order, and the when branches in
   * fromJson depend on these indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "icon", "background_color",
      "operation_name", "operation_text", "points", "status")

  private val dateAtLongDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
      setOf(LongDate()),
      "date")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "icon")

  /**
   * This adapter is shared by background_color and operation_text; the non-null operation_name
   * uses a separate adapter, though both are looked up for the same String class.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "operationName")

  /**
   * The boxed Float type lets JSON null be accepted and stored as null in points.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "points")

  private val nullableOperationStatusNtV2Adapter: JsonAdapter<OperationStatusNtV2?> =
      moshi.adapter(OperationStatusNtV2::class.java, emptySet(), "status")

  /**
   * Capacity 46 matches the result: 21 for "GeneratedJsonAdapter(", 24 for
   * "OperationHistoryDetailNt" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OperationHistoryDetailNt").append(')') }

  public override fun fromJson(reader: JsonReader): OperationHistoryDetailNt {
    var date: Date? = null
    var icon: ImageNt? = null
    var backgroundColor: String? = null
    var operationName: String? = null
    var operationText: String? = null
    var points: Float? = null
    var status: OperationStatusNtV2? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = dateAtLongDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        // Optional keys take the adapter result directly, so for a repeated key a later null
        // overwrites an earlier value.
        1 -> icon = nullableImageNtAdapter.fromJson(reader)
        2 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        3 -> operationName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("operationName", "operation_name", reader)
        4 -> operationText = nullableStringAdapter.fromJson(reader)
        5 -> points = nullableFloatAdapter.fromJson(reader)
        6 -> status = nullableOperationStatusNtV2Adapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value lets extra keys appear in the object without
          // breaking parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only date and operationName are checked; for example, JSON holding just date and
    // operation_name yields a model whose other five properties are null.
    return OperationHistoryDetailNt(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        icon = icon,
        backgroundColor = backgroundColor,
        operationName = operationName ?: throw Util.missingProperty("operationName",
            "operation_name", reader),
        operationText = operationText,
        points = points,
        status = status,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OperationHistoryDetailNt?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties pass through adapters that write JSON null, and a JsonWriter without
    // serializeNulls drops those names entirely.
    writer.beginObject()
    writer.name("date")
    dateAtLongDateAdapter.toJson(writer, value_.date)
    writer.name("icon")
    nullableImageNtAdapter.toJson(writer, value_.icon)
    writer.name("background_color")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("operation_name")
    stringAdapter.toJson(writer, value_.operationName)
    writer.name("operation_text")
    nullableStringAdapter.toJson(writer, value_.operationText)
    writer.name("points")
    nullableFloatAdapter.toJson(writer, value_.points)
    writer.name("status")
    nullableOperationStatusNtV2Adapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
