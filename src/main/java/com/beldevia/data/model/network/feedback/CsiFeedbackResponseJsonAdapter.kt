/*
 * Converts CsiFeedbackResponse to and from JSON. Reading collects keys in any order into nullable
 * locals, skips unknown keys, and builds the object only after endObject. Child adapters are taken
 * from the Moshi instance once, at construction, and are reused on every call. Writing emits the
 * five keys in the same order as the options list.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CsiFeedbackResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CsiFeedbackResponse>() {
  /**
   * Each name's position here is the branch number that selectName returns in fromJson, so
   * reordering these strings means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "feedback_type", "title",
      "text", "points")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val ntFeedbackTypeAdapter: JsonAdapter<NtFeedbackType> = moshi.adapter(NtFeedbackType::class.java,
      emptySet(), "feedbackType")

  /**
   * One adapter serves both title and text, and a JSON null simply stays null here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfPointCSIAdapter: JsonAdapter<List<PointCSI>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PointCSI::class.java), emptySet(), "points")

  public override fun fromJson(reader: JsonReader): CsiFeedbackResponse {
    // Every local starts as null so that a missing key can be detected after the loop. For
    // required fields, an explicit JSON null fails inside the loop via unexpectedNull, while an
    // absent key fails afterwards via missingProperty.
    var id: String? = null
    var feedbackType: NtFeedbackType? = null
    var title: String? = null
    var text: String? = null
    var points: List<PointCSI>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A -1 means the key is not in options, so both its name and its value are consumed to
          // keep the reader positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> feedbackType = ntFeedbackTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackType",
            "feedback_type", reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> text = nullableStringAdapter.fromJson(reader)
        4 -> points = listOfPointCSIAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
      }
    }
    reader.endObject()
    // For example, an object with id, feedback_type and points but no title or text yields null
    // title and text, whereas one lacking points throws.
    return CsiFeedbackResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      feedbackType = feedbackType ?: throw Util.missingProperty("feedbackType", "feedback_type", reader),
      title = title,
      text = text,
      points = points ?: throw Util.missingProperty("points", "points", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CsiFeedbackResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("feedback_type")
    ntFeedbackTypeAdapter.toJson(writer, value_.feedbackType)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("points")
    listOfPointCSIAdapter.toJson(writer, value_.points)
    writer.endObject()
  }

  /**
   * The capacity of 41 equals the length of "GeneratedJsonAdapter(CsiFeedbackResponse)".
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CsiFeedbackResponse").append(')') }
}
