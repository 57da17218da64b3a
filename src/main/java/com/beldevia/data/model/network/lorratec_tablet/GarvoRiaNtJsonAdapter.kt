/*
 * Converts GarvoRiaNt to and from a JSON object with Moshi. fromJson reads six keys into nullable
 * locals, ignores unknown keys, and builds the object only after endObject. Every field is
 * required: a JSON null throws unexpectedNull at its key, and an absent key throws missingProperty
 * at the end. Three shared delegate adapters handle strings, longs and ints, and toJson emits all
 * six keys in the order of options.
 */
package com.beldevia.data.model.network.lorratec_tablet

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GarvoRiaNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GarvoRiaNt>() {
  /**
   * Option indexes 0 to 5 follow this order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login", "password", "ats_host",
      "ats_connection_frequency", "ats_connection_retry_count", "ats_connection_retry_delay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "login")

  /**
   * This one long adapter serves both ats_connection_frequency and ats_connection_retry_delay.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "syncDelay")

  /**
   * ats_connection_retry_count is read as an Int, unlike the two delays.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "retryCount")

  override fun fromJson(reader: JsonReader): GarvoRiaNt {
    var login: String? = null
    var password: String? = null
    var host: String? = null
    var syncDelay: Long? = null
    var retryCount: Int? = null
    var retryDelay: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys keep the last value; an unmatched name gives -1 and is skipped along with
      // its value.
      when (reader.selectName(options)) {
        0 -> login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login", "login",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "ats_host",
            reader)
        // For example, {"ats_connection_frequency": null} throws here, naming syncDelay and the
        // JSON key, before any other field is checked.
        3 -> syncDelay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncDelay",
            "ats_connection_frequency", reader)
        4 -> retryCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryCount",
            "ats_connection_retry_count", reader)
        5 -> retryDelay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryDelay",
            "ats_connection_retry_delay", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor argument order, so if both login and host are absent the error
    // reports login.
    return GarvoRiaNt(
        login = login ?: throw Util.missingProperty("login", "login", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        host = host ?: throw Util.missingProperty("host", "ats_host", reader),
        syncDelay = syncDelay ?: throw Util.missingProperty("syncDelay", "ats_connection_frequency",
            reader),
        retryCount = retryCount ?: throw Util.missingProperty("retryCount",
            "ats_connection_retry_count", reader),
        retryDelay = retryDelay ?: throw Util.missingProperty("retryDelay",
            "ats_connection_retry_delay", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GarvoRiaNt?) {
    // A null GarvoRiaNt is rejected; wrapping the adapter with nullSafe() is the way to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("ats_host")
    stringAdapter.toJson(writer, value_.host)
    writer.name("ats_connection_frequency")
    longAdapter.toJson(writer, value_.syncDelay)
    writer.name("ats_connection_retry_count")
    intAdapter.toJson(writer, value_.retryCount)
    writer.name("ats_connection_retry_delay")
    longAdapter.toJson(writer, value_.retryDelay)
    writer.endObject()
  }

  /**
   * The 38 is only the initial builder capacity; the text produced is
   * GeneratedJsonAdapter(GarvoRiaNt).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GarvoRiaNt").append(')')
    }
}
