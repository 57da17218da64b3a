/*
 * Reads and writes KeysSectionDataNt as a JSON object with the keys "id" and "service_type",
 * handing each value to an adapter that Moshi supplies for its type. Both fields are nullable, so
 * a missing key, an explicit null or an empty object all give nulls instead of errors.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class KeysSectionDataNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeysSectionDataNt>() {
  /**
   * selectName returns the matched key's position in this list, so this order must match the 0 and
   * 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "service_type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceId")

  private val nullableServiceTypeNtAdapter: JsonAdapter<ServiceTypeNt?> =
      moshi.adapter(ServiceTypeNt::class.java, emptySet(), "serviceType")

  public override fun fromJson(reader: JsonReader): KeysSectionDataNt {
    var serviceId: String? = null
    var serviceType: ServiceTypeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key is repeated, the later value overwrites the earlier one.
        0 -> serviceId = nullableStringAdapter.fromJson(reader)
        1 -> serviceType = nullableServiceTypeNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeysSectionDataNt(
        serviceId = serviceId,
        serviceType = serviceType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KeysSectionDataNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.serviceId)
    writer.name("service_type")
    nullableServiceTypeNtAdapter.toJson(writer, value_.serviceType)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact result length: 21 characters for the prefix, 17 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("KeysSectionDataNt").append(')') }
}
