/*
 * Converts FilePackageNt to and from a JSON object keyed id, attachment and type. Each value goes
 * through an adapter resolved from moshi once at construction, so FileResponse and
 * RegistrationFilesTypeNt need adapters available there. fromJson gathers the values into nullable
 * locals, then throws if any key was absent. toJson writes all three keys in the same order.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.FileResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon",
    "RedundantUnitReturnType", "SpellCheckingInspection", "LocalVariableName",
    "RemoveRedundantQualifierName", "PublicApiImplicitType", "PropertyName", "unused",
    "USELESS_CAST")
public class FilePackageNtJsonAdapter(moshi: Moshi) : JsonAdapter<FilePackageNt>() {
  /**
   * These positions drive the when in fromJson: 0 is id, 1 is attachment and 2 is type. Reordering
   * one without the other sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attachment", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The third argument names the Kotlin property for lookup errors, while the JSON key read for
   * this value is attachment.
   */
  private val fileResponseAdapter: JsonAdapter<FileResponse> =
      moshi.adapter(FileResponse::class.java, emptySet(), "file")

  private val registrationFilesTypeNtAdapter: JsonAdapter<RegistrationFilesTypeNt> =
      moshi.adapter(RegistrationFilesTypeNt::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): FilePackageNt {
    var id: Int? = null
    var file_: FileResponse? = null
    var type: RegistrationFilesTypeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The error reports both file_ and attachment, so a failure message points at the JSON key
        // as well as the property.
        1 -> file_ = fileResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_",
            "attachment", reader)

        2 -> type = registrationFilesTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read. The elvis checks run in argument
    // order (id, file, type), so with all three keys absent the error names id.
    return FilePackageNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        file = file_ ?: throw Util.missingProperty("file_", "attachment", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilePackageNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("attachment")
    fileResponseAdapter.toJson(writer, value_.file)
    writer.name("type")
    registrationFilesTypeNtAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 35 is 21 prefix characters, 13 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FilePackageNt").append(')')
  }
}
