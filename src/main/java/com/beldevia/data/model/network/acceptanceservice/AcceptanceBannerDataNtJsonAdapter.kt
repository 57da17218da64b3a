package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Moshi's adapter for AcceptanceBannerDataNt, in the form of the tree's generated ones. */
public class AcceptanceBannerDataNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AcceptanceBannerDataNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun toString(): String = "GeneratedJsonAdapter(AcceptanceBannerDataNt)"

  public override fun fromJson(reader: JsonReader): AcceptanceBannerDataNt {
    var status: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AcceptanceBannerDataNt(status = status, text = text)
  }

  public override fun toJson(writer: JsonWriter, value_: AcceptanceBannerDataNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
