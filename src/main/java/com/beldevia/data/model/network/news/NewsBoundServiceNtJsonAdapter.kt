/*
 * Converts NewsBoundServiceNt to and from a JSON object with the keys id, name and service_type.
 * Both string fields share one nullable String adapter and the service type gets its own; both
 * adapters are obtained from the Moshi instance once, at construction. Reading never fails over a
 * missing key, because that field is simply left null.
 */
package com.beldevia.data.model.network.news

import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NewsBoundServiceNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsBoundServiceNt>() {
  /**
   * Order matters: selectName returns the key's index in this list, so the branches 0, 1 and 2 in
   * fromJson must stay aligned with id, name and service_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "service_type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableServiceTypeNtAdapter: JsonAdapter<ServiceTypeNt?> =
      moshi.adapter(ServiceTypeNt::class.java, emptySet(), "type")

  public override fun toJson(writer: JsonWriter, value: NewsBoundServiceNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("service_type")
    nullableServiceTypeNtAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NewsBoundServiceNt {
    var id: String? = null
    var name: String? = null
    var type: ServiceTypeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableServiceTypeNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewsBoundServiceNt(
        id = id,
        name = name,
        type = type
    )
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NewsBoundServiceNt").append(')') }
}
