/*
 * Reads and writes CompanyNt as a JSON object. The nested company_type object goes to the adapter
 * Moshi supplies for CompanyTypeNt, so parsing goes one level deeper before the outer object
 * finishes.
 */
package com.beldevia.feature.screens.shutdowns_detail.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyNt>() {
  /**
   * The indexes 0 and 1 from selectName follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "company_type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * This argument carries the property name type; the JSON key company_type is matched only
   * through options.
   */
  private val nullableCompanyTypeNtAdapter: JsonAdapter<CompanyTypeNt?> =
      moshi.adapter(CompanyTypeNt::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): CompanyNt {
    var name: String? = null
    var type: CompanyTypeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        // The whole nested object is consumed here, including its own closing brace.
        1 -> type = nullableCompanyTypeNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompanyNt(
        name = name,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompanyNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    // Both keys are always named. Whether a null value is written or dropped depends on the
    // writer's serializeNulls setting.
    writer.name("company_type")
    nullableCompanyTypeNtAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 31 is the length of the text: 21 prefix characters, 9 for the type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CompanyNt").append(')') }
}
