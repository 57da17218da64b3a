/*
 * Converts JSON objects to and from RegistrationUserRoleNt. fromJson dispatches each key by its
 * index in options: the three string fields go through one shared string adapter, image goes
 * through a nullable adapter, and unknown keys are skipped. Missing or null strings throw an
 * exception, while an absent image stays null. toJson writes all four names in a fixed order.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class RegistrationUserRoleNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationUserRoleNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code", "image")

  /**
   * Shared by id, name and code. Each caller rejects a null result itself.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
      moshi.adapter(ImageNt::class.java, emptySet(), "image")

  override fun fromJson(reader: JsonReader): RegistrationUserRoleNt {
    var id: String? = null
    var name: String? = null
    var code: String? = null
    var image: ImageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit null throws immediately here. Absence is caught only after endObject, and
          // name and code follow the same pattern.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }

        2 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }

        3 -> {
          image = nullableImageNtAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked in the order id, name, code. For {"code": "x"} the missing id is the error that gets
    // reported.
    return RegistrationUserRoleNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value: RegistrationUserRoleNt?) {
    // Nulls must be handled by wrapping the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  /**
   * 44 = 21 characters for the prefix, 22 for "RegistrationUserRoleNt" and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RegistrationUserRoleNt").append(')')
    }
}
