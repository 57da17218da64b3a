/*
 * Reads and writes UpdateInfoForUpdateNt as a JSON object with the single key
 * installer_package_name. fromJson scans all keys, keeps the value of that one and skips the rest,
 * then builds the object after endObject. toJson writes that one key back.
 */
package com.beldevia.data.model.network.update

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateInfoForUpdateNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateInfoForUpdateNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("installer_package_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appName")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateInfoForUpdateNt").append(')') }

  override fun fromJson(reader: JsonReader): UpdateInfoForUpdateNt {
    var appName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull. If the key appears twice, the later value wins.
        0 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName",
            "installer_package_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty, so an empty object {} fails here.
    return UpdateInfoForUpdateNt(
        appName = appName ?: throw Util.missingProperty("appName",
            "installer_package_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateInfoForUpdateNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("installer_package_name")
    stringAdapter.toJson(writer, value_.appName)
    writer.endObject()
  }
}
