/*
 * Converts UserProfileWithRoleNt to and from a JSON object whose keys match the property names,
 * except option_to_disable, which fills canDisabled. The string, image, role and boolean adapters
 * are fetched from Moshi once at construction and reused for every call; one non-null string
 * adapter serves both name and phone. fromJson fills nullable locals while walking the object,
 * then requires name, phone, role and canDisabled. image and email fall back to null when absent.
 * toJson rejects a null value and writes the six properties in a fixed order.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.comon.AccountUserRoleNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileWithRoleNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileWithRoleNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "image", "phone", "email",
      "role", "option_to_disable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val accountUserRoleNtAdapter: JsonAdapter<AccountUserRoleNt> =
      moshi.adapter(AccountUserRoleNt::class.java, emptySet(), "role")

  /**
   * This adapter is looked up for the primitive boolean type. A missing key is caught after the
   * loop, so canDisabled never defaults to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canDisabled")

  public override fun fromJson(reader: JsonReader): UserProfileWithRoleNt {
    var name: String? = null
    var image: ImageNt? = null
    var phone: String? = null
    var email: String? = null
    var role: AccountUserRoleNt? = null
    // The value is boxed and stays null until the key is read, which is how an absent
    // option_to_disable is told apart from false.
    var canDisabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> image = nullableImageNtAdapter.fromJson(reader)
        2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> role = accountUserRoleNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
            "role", reader)
        5 -> canDisabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canDisabled",
            "option_to_disable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned: for {"extra":{"a":1},"name":"N"},
          // the whole nested object is passed over and name is still read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserProfileWithRoleNt(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        image = image,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        email = email,
        role = role ?: throw Util.missingProperty("role", "role", reader),
        canDisabled = canDisabled ?: throw Util.missingProperty("canDisabled",
            "option_to_disable", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserProfileWithRoleNt?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value_.image)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("role")
    accountUserRoleNtAdapter.toJson(writer, value_.role)
    writer.name("option_to_disable")
    booleanAdapter.toJson(writer, value_.canDisabled)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the built text: a 21-character prefix, the 21-character class name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserProfileWithRoleNt").append(')')
  }
}
