package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Converts ShortNotificationNt to and from a JSON object with three required keys. Two string
 * fields share one delegate adapter, and the type code uses its enum adapter. Values gather in
 * nullable locals; a null value fails as soon as it is read, and an absent key fails after the
 * object ends.
 */
public class ShortNotificationNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShortNotificationNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "type_code")

  /**
   * This one instance serves both id and text; "id" here is only the name used in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val shortNotificationTypeNtAdapter: JsonAdapter<ShortNotificationTypeNt> =
      moshi.adapter(ShortNotificationTypeNt::class.java, emptySet(), "typeCode")

  public override fun fromJson(reader: JsonReader): ShortNotificationNt {
    var id: String? = null
    var text: String? = null
    var typeCode: ShortNotificationTypeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch indices 0 to 2 follow the order of the options list, so both must change together.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
            "text", reader)
        // An unrecognized type string fails inside the enum adapter before the null check is
        // reached.
        2 -> typeCode = shortNotificationTypeNtAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("typeCode", "type_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order id, text, typeCode, so when several keys are missing, the error
    // names id first.
    return ShortNotificationNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        typeCode = typeCode ?: throw Util.missingProperty("typeCode", "type_code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShortNotificationNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("type_code")
    shortNotificationTypeNtAdapter.toJson(writer, value_.typeCode)
    writer.endObject()
  }

  /**
   * A capacity of 41 is 21 prefix chars plus 19 for the class name plus 1 for the paren.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ShortNotificationNt").append(')')
    }
}
