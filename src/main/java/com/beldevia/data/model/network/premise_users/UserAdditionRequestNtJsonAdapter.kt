/*
 * Converts UserAdditionRequestNt to and from a JSON object with the keys id, owner, requestor,
 * premise, role and request_status. The constructor asks the Moshi instance once for the nested
 * adapters. fromJson and toJson then hand each value to them: id and status share one string
 * adapter, and owner and requestor share one link adapter. Reading collects values into nullable
 * locals and builds the object only after the closing brace, so every key is required and none may
 * be JSON null.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.comon.AccountUserRoleNt
import com.beldevia.data.model.network.comon.PremiseLinkNt
import com.beldevia.data.model.network.comon.UserLinkNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserAdditionRequestNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserAdditionRequestNt>() {
  /**
   * The index order here is the contract with the when branches in fromJson: selectName returns 0
   * for "id" through 5 for "request_status", so reordering one without the other assigns values to
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "owner", "requestor",
      "premise", "role", "request_status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val userLinkNtAdapter: JsonAdapter<UserLinkNt> = moshi.adapter(UserLinkNt::class.java,
      emptySet(), "owner")

  private val premiseLinkNtAdapter: JsonAdapter<PremiseLinkNt> = moshi.adapter(PremiseLinkNt::class.java,
      emptySet(), "premise")

  private val accountUserRoleNtAdapter: JsonAdapter<AccountUserRoleNt> =
      moshi.adapter(AccountUserRoleNt::class.java, emptySet(), "role")

  public override fun fromJson(reader: JsonReader): UserAdditionRequestNt {
    var id: String? = null
    var owner: UserLinkNt? = null
    var requestor: UserLinkNt? = null
    var premise: PremiseLinkNt? = null
    var role: AccountUserRoleNt? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key seen twice keeps its last value. An explicit null throws at once, while an absent
        // key fails only after the loop, when the object is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> owner = userLinkNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner",
            "owner", reader)
        2 -> requestor = userLinkNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestor",
            "requestor", reader)
        3 -> premise = premiseLinkNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premise",
            "premise", reader)
        4 -> role = accountUserRoleNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
            "role", reader)
        // The Kotlin property is status but the JSON key is request_status, so the error names
        // both; {"request_status":"open"} yields status "open".
        5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "request_status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserAdditionRequestNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
        requestor = requestor ?: throw Util.missingProperty("requestor", "requestor", reader),
        premise = premise ?: throw Util.missingProperty("premise", "premise", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        status = status ?: throw Util.missingProperty("status", "request_status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserAdditionRequestNt?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("owner")
    userLinkNtAdapter.toJson(writer, value_.owner)
    writer.name("requestor")
    userLinkNtAdapter.toJson(writer, value_.requestor)
    writer.name("premise")
    premiseLinkNtAdapter.toJson(writer, value_.premise)
    writer.name("role")
    accountUserRoleNtAdapter.toJson(writer, value_.role)
    writer.name("request_status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact length of the text built: a 21-character prefix, the 21-character
   * class name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserAdditionRequestNt").append(')')
  }
}
