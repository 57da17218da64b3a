/*
 * Converts NpsFeedbackSkipNt to and from a JSON object with the required keys nps_poll and
 * premise. An int adapter and a string adapter are fetched from Moshi once. fromJson fills two
 * nullable locals in whatever key order arrives and builds the object only after the closing
 * brace.
 */
package com.beldevia.data.model.network.feedback.nps

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NpsFeedbackSkipNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NpsFeedbackSkipNt>() {
  /**
   * A key's position in this list is the index selectName returns: nps_poll is 0 and premise is 1,
   * and any unlisted key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nps_poll", "premise")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "npsPoll")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "premise")

  public override fun toJson(writer: JsonWriter, value: NpsFeedbackSkipNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nps_poll")
    intAdapter.toJson(writer, value.npsPoll)
    writer.name("premise")
    stringAdapter.toJson(writer, value.premise)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NpsFeedbackSkipNt {
    var npsPoll: Int? = null
    var premise: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Given {"premise":"x","nps_poll":3}, branch 1 runs first and then branch 0, yielding
      // npsPoll 3 and premise x.
      when (reader.selectName(options)) {
        0 -> {
          // npsPoll
          npsPoll = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("npsPoll",
              "nps_poll", reader)
        }
        1 -> {
          // premise
          premise = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premise",
              "premise", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in turn, so when both are missing the error names nps_poll.
    return NpsFeedbackSkipNt(
        npsPoll = npsPoll ?: throw Util.missingProperty("npsPoll", "nps_poll",
            reader),
        premise = premise ?: throw Util.missingProperty("premise", "premise",
            reader)
    )
  }

  /**
   * The capacity 39 is the built length: 21 + 17 + 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NpsFeedbackSkipNt").append(')')
  }
}
