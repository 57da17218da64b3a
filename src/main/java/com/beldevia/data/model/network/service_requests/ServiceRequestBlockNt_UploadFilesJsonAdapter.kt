/*
 * Converts a ServiceRequestBlockNt.UploadFiles to and from a JSON object with "id", "title" and a
 * "files" array. The strings go through one String adapter. The array goes through a list adapter
 * that Moshi builds for List<ServiceRequestFileNt>, which in turn applies that element type's own
 * adapter to each entry. Reading tolerates unknown keys, but all three known keys must be present
 * and non-null.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ServiceRequestBlockNt_UploadFilesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.UploadFiles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "files")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can pick the adapter for
   * ServiceRequestFileNt instead of treating the entries as untyped values.
   */
  private val listOfServiceRequestFileNtAdapter: JsonAdapter<List<ServiceRequestFileNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceRequestFileNt::class.java),
      emptySet(), "files")

  /**
   * The capacity is 21 + 33 + 1 = 55 characters.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.UploadFiles").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ServiceRequestBlockNt.UploadFiles?) {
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

  public override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.UploadFiles {
    var id: String? = null
    var title: String? = null
    var files: List<ServiceRequestFileNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // An empty array gives an empty list and is accepted, while a JSON null for "files" throws
        // here.
        2 -> files = listOfServiceRequestFileNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("files", "files", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The list is passed straight into the constructor, with no extra checks on its size or its
    // entries.
    return ServiceRequestBlockNt.UploadFiles(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader)
    )
  }
}
