/*
 * Converts ServiceProductNt to and from a JSON object with Moshi, using delegate adapters built
 * once in the constructor. fromJson reads the keys in any order and gathers each value into a
 * local, then checks the required ones before building the object. toJson writes the five keys in
 * a fixed order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceProductNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceProductNt>() {
  /**
   * selectName returns a key's position in this list, so work_time maps to case 3; reordering the
   * list means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "price",
      "work_time", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "workTime")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  override fun fromJson(reader: JsonReader): ServiceProductNt {
    var id: String? = null
    var title: String? = null
    var price: Float? = null
    var workTime: Int? = null
    var image: ImageNt? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws at once; a repeated key simply overwrites the
        // earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        // No check here, so a null work_time and an absent one both leave workTime null.
        3 -> workTime = nullableIntAdapter.fromJson(reader)
        4 -> image = nullableImageNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys are consumed together with their values, nested objects included, so
          // the loop stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared throw here; {"id":"a","title":"b","price":1.5} builds an
    // object with workTime and image null.
    return ServiceProductNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        workTime = workTime,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceProductNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("price")
    floatAdapter.toJson(writer, value_.price)
    writer.name("work_time")
    // Null values go to the nullable adapters; a writer that does not serialize nulls drops the
    // key as well.
    nullableIntAdapter.toJson(writer, value_.workTime)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(ServiceProductNt)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ServiceProductNt").append(')')
  }
}
