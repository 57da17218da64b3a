/*
 * Converts ProvidersTypeNt to and from a JSON object with the keys name, id and icon. fromJson
 * reads the object once and matches each key by its index in options. It hands the strings to
 * stringAdapter and the icon to imageNtAdapter, and builds the result only after endObject. toJson
 * writes the same three keys in a fixed order. Both directions use nested adapters taken from the
 * Moshi instance given to the constructor.
 */
package com.beldevia.data.model.network.telephone_directory

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProvidersTypeNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProvidersTypeNt>() {
  /**
   * The order here fixes the indexes that selectName returns: 0 is name, 1 is id and 2 is icon.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "id",
      "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val imageNtAdapter: JsonAdapter<ImageNt> = moshi.adapter(ImageNt::class.java,
      emptySet(), "icon")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProvidersTypeNt").append(')') }

  override fun fromJson(reader: JsonReader): ProvidersTypeNt {
    var name: String? = null
    var typeId: String? = null
    var icon: ImageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any of the three keys throws at once. If a key appears twice, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> typeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId",
            "id", reader)
        2 -> icon = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
            "icon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null. Construction then throws missingProperty
    // with both names, for example typeId and id.
    return ProvidersTypeNt(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        typeId = typeId ?: throw Util.missingProperty("typeId", "id", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProvidersTypeNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("id")
    stringAdapter.toJson(writer, value_.typeId)
    writer.name("icon")
    imageNtAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
