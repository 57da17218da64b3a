/*
 * Reads and writes UserRoleInfoNt by hand: fromJson walks the object's keys, keeps the last "role"
 * string it sees and skips every other key, then builds the value after the closing brace; toJson
 * writes the object back with that one key.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UserRoleInfoNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRoleInfoNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "role")

  /**
   * The capacity 36 equals the length of the text built: 21 + 14 + 1.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserRoleInfoNt").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserRoleInfoNt {
    var role: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, while an absent key fails later, when the object is
        // built.
        0 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserRoleInfoNt(
        role = role ?: throw Util.missingProperty("role", "role", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserRoleInfoNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }
}
