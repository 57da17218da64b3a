/*
 * Converts PremiseUserNt to and from a JSON object with user and role keys. Each value is handed
 * to the adapter Moshi supplies for its type. Reading accepts the keys in any order and skips
 * unknown keys. It fails if either key is absent or holds null. Writing always emits user before
 * role.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PremiseUserNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PremiseUserNt>() {
  /**
   * selectName returns 0 for user and 1 for role, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "role")

  private val userDataNtAdapter: JsonAdapter<UserDataNt> = moshi.adapter(UserDataNt::class.java,
      emptySet(), "userData")

  private val userRoleNtAdapter: JsonAdapter<UserRoleNt> = moshi.adapter(UserRoleNt::class.java,
      emptySet(), "role")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PremiseUserNt").append(')')
      }

  override fun fromJson(reader: JsonReader): PremiseUserNt {
    reader.beginObject()
    var userData: UserDataNt? = null
    var role: UserRoleNt? = null
    while (reader.hasNext()) {
      // Repeated keys overwrite the earlier value, so with two user entries the second one is
      // kept.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userData = userDataNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userData",
              "user", reader)
        }
        1 -> {
          role = userRoleNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
              reader)
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object lacking both keys reports userData first.
    return PremiseUserNt(
      userData = userData ?: throw Util.missingProperty("userData", "user", reader),
      role = role ?: throw Util.missingProperty("role", "role", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PremiseUserNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userDataNtAdapter.toJson(writer, value_.userData)
    writer.name("role")
    userRoleNtAdapter.toJson(writer, value_.role)
    writer.endObject()
  }
}
