/*
 * Reads and writes CompanyTypeNt as a JSON object. fromJson keeps the values in locals until the
 * closing brace, then builds the object. toJson always writes name followed by code.
 */
package com.beldevia.feature.screens.shutdowns_detail.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyTypeNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyTypeNt>() {
  /**
   * selectName returns 0 for name and 1 for code, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableCompanyCodeNtAdapter: JsonAdapter<CompanyCodeNt?> =
      moshi.adapter(CompanyCodeNt::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): CompanyTypeNt {
    var name: String? = null
    var code: CompanyCodeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        // With Moshi's standard enum adapter, a code string it does not recognize throws
        // JsonDataException rather than giving null.
        1 -> code = nullableCompanyCodeNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys leave their locals null, so an empty object yields CompanyTypeNt(null, null).
    reader.endObject()
    return CompanyTypeNt(
        name = name,
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompanyTypeNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("code")
    nullableCompanyCodeNtAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * 35 = 21 prefix characters + 13 for the type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CompanyTypeNt").append(')') }
}
