/*
 * Converts a ServiceRequestBlockNt.DropDown to and from a JSON object with the keys "id", "title"
 * and "variant". Both directions use two adapters obtained from Moshi when the adapter is built:
 * one for the String fields and one for ServiceRequestTextVariantNt. Reading accepts the keys in
 * any order and ignores unknown keys. Every known key must still appear with a non-null value, or
 * a Moshi error is thrown.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServiceRequestBlockNt_DropDownJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.DropDown>() {
  /**
   * The key order fixes the indexes that selectName returns: 0 for "id", 1 for "title" and 2 for
   * "variant".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "variant")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val serviceRequestTextVariantNtAdapter: JsonAdapter<ServiceRequestTextVariantNt> =
      moshi.adapter(ServiceRequestTextVariantNt::class.java, emptySet(), "variant")

  /**
   * The capacity equals the result's length: the 21-character prefix, the 30-character type name
   * and the closing parenthesis give 52.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.DropDown").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ServiceRequestBlockNt.DropDown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("variant")
    serviceRequestTextVariantNtAdapter.toJson(writer, value_.variant)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.DropDown {
    var id: String? = null
    var title: String? = null
    var variant: ServiceRequestTextVariantNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> variant = serviceRequestTextVariantNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("variant", "variant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after the closing brace is consumed, so the reader is already
    // past the object when a missing-property error is thrown.
    reader.endObject()
    return ServiceRequestBlockNt.DropDown(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        variant = variant ?: throw Util.missingProperty("variant", "variant", reader)
    )
  }
}
