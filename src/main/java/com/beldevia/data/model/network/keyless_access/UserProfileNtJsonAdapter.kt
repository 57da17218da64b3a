/*
 * Converts between UserProfileNt and a JSON object that must hold both "cryptoKeys" and "keys".
 * Element conversion goes to list adapters taken from the Moshi instance at construction. fromJson
 * fills nullable locals while scanning the object and builds the result only after endObject, so a
 * field that is null or absent throws an error naming it. toJson writes both names in a fixed
 * order.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ``` kotlin
 * // Sample JSON.
 * {
 *     "cryptoKeys": [],
 *     "keys": []
 * }
 * ```
 */
class UserProfileNtJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileNt>() {
  /**
   * Index order must match the when branches below: 0 is cryptoKeys and 1 is keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cryptoKeys", "keys")

  private val listOfCryptoKeyNtAdapter: JsonAdapter<List<CryptoKeyNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CryptoKeyNt::class.java), emptySet(), "cryptoKeys")

  private val listOfKeyNtAdapter: JsonAdapter<List<KeyNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KeyNt::class.java), emptySet(), "keys")

  override fun fromJson(reader: JsonReader): UserProfileNt {
    var cryptoKeys: List<CryptoKeyNt>? = null
    var keys: List<KeyNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name outside options returns -1, and that name and its value are skipped. A repeated
      // name overwrites the earlier list.
      when (reader.selectName(options)) {
        0 -> cryptoKeys = listOfCryptoKeyNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cryptoKeys", "cryptoKeys", reader)
        1 -> keys = listOfKeyNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keys", "keys", reader)
        -1 -> { reader.skipName() ; reader.skipValue() }
      }
    }
    reader.endObject()
    return UserProfileNt(
        cryptoKeys = cryptoKeys ?: throw Util.missingProperty("cryptoKeys", "cryptoKeys", reader),
        keys = keys ?: throw Util.missingProperty("keys", "keys", reader))
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileNt?) {
    // A null value is rejected here, so nullable values need a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cryptoKeys")
    listOfCryptoKeyNtAdapter.toJson(writer, value_.cryptoKeys)
    writer.name("keys")
    listOfKeyNtAdapter.toJson(writer, value_.keys)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserProfileNt)"

}
