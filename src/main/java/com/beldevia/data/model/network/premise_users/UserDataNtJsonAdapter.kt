/*
 * Reads and writes UserDataNt as a JSON object keyed user, first_name, middle_name, last_name and
 * photo. The id (key user) and the first name are required and must not be null. The middle name,
 * last name and photo may be null or absent, and both cases give null. Unknown keys are skipped,
 * and toJson writes the five properties in a fixed order.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDataNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDataNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "first_name",
      "middle_name", "last_name", "photo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * One adapter serves both the middle and last names. Unlike stringAdapter, its null results are
   * kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "middleName")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "photo")

  public override fun fromJson(reader: JsonReader): UserDataNt {
    var id: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var photo: ImageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "user", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        // There is no null check here, so a later duplicate key overwrites an earlier value:
        // {"middle_name":"A","middle_name":null} leaves middleName null.
        2 -> middleName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> photo = nullableImageNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also passes over nested arrays and objects, so an unknown key with a value
          // of any shape leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserDataNt(
        id = id ?: throw Util.missingProperty("id", "user", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        middleName = middleName,
        lastName = lastName,
        photo = photo
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserDataNt?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    stringAdapter.toJson(writer, value_.id)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("middle_name")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("photo")
    nullableImageNtAdapter.toJson(writer, value_.photo)
    writer.endObject()
  }

  /**
   * The capacity 32 matches the built text: a 21-character prefix, the 10-character class name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserDataNt").append(')')
  }
}
