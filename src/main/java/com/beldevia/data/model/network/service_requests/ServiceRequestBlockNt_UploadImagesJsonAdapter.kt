/*
 * Converts JSON objects to and from ServiceRequestBlockNt.UploadImages. The Moshi instance is used
 * only at construction, to get a String adapter and a List<ServiceRequestFileNt> adapter that
 * every later call reuses. fromJson reads keys in any order into local nullable variables and
 * builds the object only after the closing brace, so it can tell a missing key from an explicit
 * null. toJson always writes id, title and files in that order.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServiceRequestBlockNt_UploadImagesJsonAdapter(moshi: Moshi) :
  JsonAdapter<ServiceRequestBlockNt.UploadImages>() {
  /**
   * The positions of these names (0, 1, 2) are the branch values in fromJson, so reordering them
   * would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "files")

  /**
   * One String adapter serves both id and title.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfServiceRequestFileNtAdapter:
      JsonAdapter<List<ServiceRequestFileNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceRequestFileNt::class.java),
      emptySet(), "files")

  override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.UploadImages {
    var id: String? = null
    var title: String? = null
    var files: List<ServiceRequestFileNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so extra keys are skipped rather than
      // failing the parse.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null throws unexpectedNull at once, unlike an absent
        // key.
        0 -> id = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> files = listOfServiceRequestFileNtAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("files", "files", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local variable null, which throws missingProperty here; if a key
    // appears twice, the last value wins.
    return ServiceRequestBlockNt.UploadImages(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ServiceRequestBlockNt.UploadImages?) {
    // Null is rejected here, so callers that need to write null must use the adapter wrapped by
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("files")
    listOfServiceRequestFileNtAdapter.toJson(writer, value_.files)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.UploadImages").append(')') }
}
