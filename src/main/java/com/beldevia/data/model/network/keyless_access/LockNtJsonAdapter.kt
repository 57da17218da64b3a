/*
 * Converts LockNt to and from a JSON object through Moshi, with each property handled by a nested
 * adapter that is looked up once in the constructor. fromJson accepts keys in any order, ignores
 * unknown ones and builds the object only after the closing brace, once every required key has
 * been seen. toJson writes all four names in a fixed order.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class LockNtJsonAdapter(moshi: Moshi) : JsonAdapter<LockNt>() {
  /**
   * Each name's position is its branch number in fromJson, so reordering these names without
   * renumbering the branches would store values in the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "metadata", "serialNumber",
      "transports")

  /**
   * This adapter returns null for a JSON null, which is why fromJson adds its own null check for
   * id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val metadataNtAdapter: JsonAdapter<MetadataNt> = moshi.adapter(MetadataNt::class.java,
      emptySet(), "metadata")

  /**
   * This is the same String lookup, but typed nullable so that a JSON null for serialNumber is
   * kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "serialNumber")

  /**
   * The list type is built as a parameterized type, so each element goes through the TransportNt
   * adapter that Moshi supplies.
   */
  private val listOfTransportNtAdapter: JsonAdapter<List<TransportNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransportNt::class.java), emptySet(), "transports")

  /**
   * The capacity 28 is the exact length of "GeneratedJsonAdapter(LockNt)": 21 + 6 + 1.
   */
  override fun toString(): String = StringBuilder(28).append("GeneratedJsonAdapter(").append("LockNt").append(')').toString()

  public override fun fromJson(reader: JsonReader): LockNt {
    reader.beginObject()
    var id: String? = null
    var metadata: MetadataNt? = null
    var serialNumber: String? = null
    var transports: List<TransportNt>? = null
    while (reader.hasNext()) {
      // For example, in {"metadata":{...},"id":"a7"} the first key selects 1 and the second
      // selects 0, so input key order does not matter, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          metadata = metadataNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
              "metadata", reader)
        }
        2 -> {
          // There is no null check here, so serialNumber ends up null both when the key is absent
          // and when its value is JSON null.
          serialNumber = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          transports = listOfTransportNtAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("transports", "transports", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value must be consumed, or the next selectName would read
          // the skipped value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty here, while a key present with a null value has already
    // thrown unexpectedNull inside the loop.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (metadata == null) {
      throw Util.missingProperty("metadata", "metadata", reader)
    }
    if (transports == null) {
      throw Util.missingProperty("transports", "transports", reader)
    }
    return LockNt(
        id = id,
        metadata = metadata,
        serialNumber = serialNumber,
        transports = transports
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LockNt?) {
    // The check runs before beginObject, so a null value throws without writing anything.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("metadata")
    metadataNtAdapter.toJson(writer, value_.metadata)
    // The serialNumber name is always written; whether a null value then appears as null or is
    // dropped depends on the writer's serializeNulls setting.
    writer.name("serialNumber")
    nullableStringAdapter.toJson(writer, value_.serialNumber)
    writer.name("transports")
    listOfTransportNtAdapter.toJson(writer, value_.transports)
    writer.endObject()
  }
}
