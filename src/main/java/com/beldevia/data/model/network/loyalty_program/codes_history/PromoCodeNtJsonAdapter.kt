/*
 * Reads and writes the PromoCodeNt network model as a JSON object through Moshi. The nested
 * referral and status values and the LongDate-qualified created_at timestamp are handed to child
 * adapters obtained from Moshi at construction. Parsing does not depend on key order, skips
 * unknown keys and requires code, referral, status and created_at; only points_earned may be
 * absent or null. Writing emits all five keys in a fixed order.
 */
package com.beldevia.data.model.network.loyalty_program.codes_history

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.loyalty_program.UserProfileLinkNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.util.Date

public class PromoCodeNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoCodeNt>() {
  /**
   * selectName returns indexes 0 to 4 in this order; created_at maps to the createdDate property,
   * so here the JSON key and the property name differ.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "referral", "status",
      "points_earned", "created_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val userProfileLinkNtAdapter: JsonAdapter<UserProfileLinkNt> = moshi.adapter(UserProfileLinkNt::class.java,
      emptySet(), "referral")

  private val promoCodeStatusNtAdapter: JsonAdapter<PromoCodeStatusNt> = moshi.adapter(PromoCodeStatusNt::class.java,
      emptySet(), "status")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null, whereas
   * the primitive Int type would reject it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pointsEarned")

  private val dateAtLongDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
      setOf(LongDate()),
      "createdDate")

  /**
   * Capacity 33 is 21 for "GeneratedJsonAdapter(" plus 11 for "PromoCodeNt" plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PromoCodeNt").append(')') }

  public override fun fromJson(reader: JsonReader): PromoCodeNt {
    var code: String? = null
    var referral: UserProfileLinkNt? = null
    var status: PromoCodeStatusNt? = null
    var pointsEarned: Int? = null
    var createdDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("code", "code", reader)
        1 -> referral = userProfileLinkNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("referral", "referral", reader)
        2 -> status = promoCodeStatusNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        // No null check here, so both an explicit null and an absent points_earned leave
        // pointsEarned null, and the model is still built.
        3 -> pointsEarned = nullableIntAdapter.fromJson(reader)
        4 -> createdDate = dateAtLongDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdDate", "created_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that has valid code, referral and status but no created_at reaches this point with
    // createdDate null and fails with missingProperty naming createdDate and created_at.
    return PromoCodeNt(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        referral = referral ?: throw Util.missingProperty("referral", "referral", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        pointsEarned = pointsEarned,
        createdDate = createdDate ?: throw Util.missingProperty("createdDate", "created_at",
            reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PromoCodeNt?): Unit {
    // A null model is rejected here; wrapping the adapter with nullSafe() is the way to write JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("referral")
    userProfileLinkNtAdapter.toJson(writer, value_.referral)
    writer.name("status")
    promoCodeStatusNtAdapter.toJson(writer, value_.status)
    writer.name("points_earned")
    // A null pointsEarned is written as null, and a default JsonWriter then drops both the name
    // and the value unless serializeNulls is enabled.
    nullableIntAdapter.toJson(writer, value_.pointsEarned)
    writer.name("created_at")
    dateAtLongDateAdapter.toJson(writer, value_.createdDate)
    writer.endObject()
  }
}
