/*
 * Converts a ServiceRequestBlockNt.RadioButton to and from a JSON object with the keys "id",
 * "title" and "variant". The layout matches the DropDown adapter, including the
 * ServiceRequestTextVariantNt adapter used for the variant. fromJson matches each key against the
 * prepared options and reads the value with the matching delegate. Every field is checked for null
 * twice: once when it is read, and again after the object closes, to catch keys that never
 * appeared.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServiceRequestBlockNt_RadioButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.RadioButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "variant")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val serviceRequestTextVariantNtAdapter: JsonAdapter<ServiceRequestTextVariantNt> =
      moshi.adapter(ServiceRequestTextVariantNt::class.java, emptySet(), "variant")

  /**
   * The capacity is 21 + 33 + 1 = 55, the exact length of the text built below.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.RadioButton").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ServiceRequestBlockNt.RadioButton?) {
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

  public override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.RadioButton {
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
    reader.endObject()
    // Each elvis operator below throws only when its key never appeared in the object.
    return ServiceRequestBlockNt.RadioButton(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        variant = variant ?: throw Util.missingProperty("variant", "variant", reader)
    )
  }
}
