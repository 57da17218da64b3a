/*
 * Converts MetadataNt to and from a flat JSON object of five string properties, all read and
 * written through one shared String adapter. fromJson collects values into nullable locals while
 * scanning keys in any order, skips unknown keys, and rejects any property that is null or absent.
 * toJson writes the five names in declaration order, wrapped in a single object.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MetadataNtJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataNt>() {
  /**
   * Index order drives fromJson: hwExtension is 0, hwType 1, hwVersion 2, type 3 and version 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hwExtension", "hwType",
      "hwVersion", "type", "version")

  /**
   * One adapter serves all five properties; the "hwExtension" label only names the property
   * attached at lookup and does not limit which fields use it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hwExtension")

  /**
   * 32 is 21 for the prefix, plus 10 for "MetadataNt", plus 1 for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("MetadataNt").append(')').toString()

  public override fun fromJson(reader: JsonReader): MetadataNt {
    reader.beginObject()
    var hwExtension: String? = null
    var hwType: String? = null
    var hwVersion: String? = null
    var type: String? = null
    var version: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hwExtension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hwExtension",
              "hwExtension", reader)
        }
        1 -> {
          // A JSON null for a required field throws at once; for example, {"hwType":null,...}
          // fails here before any later keys are read.
          hwType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hwType", "hwType", reader)
        }
        2 -> {
          hwVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hwVersion", "hwVersion",
              reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        4 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with its name, so an unknown key holding an object or array
          // is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so when several keys are missing the error names the
    // first one, for example hwExtension before version.
    if (hwExtension == null) {
      throw Util.missingProperty("hwExtension", "hwExtension", reader)
    }
    if (hwType == null) {
      throw Util.missingProperty("hwType", "hwType", reader)
    }
    if (hwVersion == null) {
      throw Util.missingProperty("hwVersion", "hwVersion", reader)
    }
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    if (version == null) {
      throw Util.missingProperty("version", "version", reader)
    }
    return MetadataNt(
        hwExtension = hwExtension,
        hwType = hwType,
        hwVersion = hwVersion,
        type = type,
        version = version
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetadataNt?) {
    // Callers needing a null value must wrap this adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every MetadataNt property is non-null, so all five names are always written with string
    // values.
    writer.beginObject()
    writer.name("hwExtension")
    stringAdapter.toJson(writer, value_.hwExtension)
    writer.name("hwType")
    stringAdapter.toJson(writer, value_.hwType)
    writer.name("hwVersion")
    stringAdapter.toJson(writer, value_.hwVersion)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
