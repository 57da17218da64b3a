/*
 * Converts a ServiceRequestBlockNt.RadioButtonImage to and from a JSON object with the keys "id",
 * "title" and "variant". It works like its sibling adapters, except that the variant goes through
 * the adapter for ServiceRequestImageVariantNt. Writing always emits the three keys in the same
 * fixed order. Reading collects each known key into a nullable local, skips any other key, and
 * builds the object only once all three are set.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServiceRequestBlockNt_RadioButtonImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.RadioButtonImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "variant")

  /**
   * A single String adapter serves both the "id" and the "title" fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val serviceRequestImageVariantNtAdapter: JsonAdapter<ServiceRequestImageVariantNt> =
      moshi.adapter(ServiceRequestImageVariantNt::class.java, emptySet(), "variant")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.RadioButtonImage").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ServiceRequestBlockNt.RadioButtonImage?) {
    // Null values are rejected here; a caller that must write null needs this adapter's nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("variant")
    serviceRequestImageVariantNtAdapter.toJson(writer, value_.variant)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.RadioButtonImage {
    var id: String? = null
    var title: String? = null
    var variant: ServiceRequestImageVariantNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // An explicit JSON null for "variant" fails here at once, rather than being treated as a
        // missing key.
        2 -> variant = serviceRequestImageVariantNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("variant", "variant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceRequestBlockNt.RadioButtonImage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        variant = variant ?: throw Util.missingProperty("variant", "variant", reader)
    )
  }
}
