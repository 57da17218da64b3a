/*
 * Converts a UserResponse to and from a JSON object with Moshi. The options table fixes the JSON
 * key order, and fromJson maps each key to a branch by its index in that table. Both directions
 * delegate values to per-type adapters that are built once in the constructor. Only the "user" and
 * "first_name" keys are required when reading, and the other seven keys may be null or absent.
 */
package com.beldevia.data.model.network.user

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [UserResponse].
 */
public class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
  /**
   * The index of each key here is the branch number in fromJson's when, so any reordering or
   * insertion must be matched there. The key "user" carries the id property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "first_name",
      "middle_name", "last_name", "phone_number", "email", "created_date",
      "photo", "is_access_by_ble")

  /**
   * Shared by id and firstName. Because its type is non-null, a JSON null for either key is
   * rejected in fromJson rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "middleName")

  /**
   * javaObjectType gives the boxed Long, so this adapter can read and write null where a primitive
   * long could not.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdDate")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "photo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSolmeTia")

  public override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    if (value_ == null) {
      // Nullable callers must go through nullSafe(), which handles null before this method is
      // reached.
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
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("created_date")
    nullableLongAdapter.toJson(writer, value_.createdDate)
    writer.name("photo")
    nullableImageNtAdapter.toJson(writer, value_.photo)
    writer.name("is_access_by_ble")
    // All nine keys are written on every call. Whether a null value then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.isSolmeTia)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): UserResponse {
    var id: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var email: String? = null
    var createdDate: Long? = null
    var photo: ImageNt? = null
    var isSolmeTia: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 for a name not in the table. If a key
      // repeats, the later value overwrites the earlier one, so {"user":"a","user":"b"} gives id
      // "b".
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while a key that is simply absent is only caught
        // after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "user",
            reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        2 -> middleName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> phone = nullableStringAdapter.fromJson(reader)
        5 -> email = nullableStringAdapter.fromJson(reader)
        6 -> createdDate = nullableLongAdapter.fromJson(reader)
        7 -> photo = nullableImageNtAdapter.fromJson(reader)
        8 -> isSolmeTia = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested objects and arrays, which keeps the reader aligned on
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields throw missingProperty if their key never appeared. For example,
    // {"user":"7","first_name":"Ann"} yields id "7", firstName "Ann" and all other fields null.
    return UserResponse(
        id = id ?: throw Util.missingProperty("id", "user", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        middleName = middleName,
        lastName = lastName,
        phone = phone,
        email = email,
        createdDate = createdDate,
        photo = photo,
        isSolmeTia = isSolmeTia
    )
  }

  /**
   * The capacity is 21 characters for the prefix, plus 12 for "UserResponse", plus 1 for ')',
   * giving 34.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserResponse").append(')') }
}
