/*
 * Converts FirstVisitDataNt to and from a JSON object with keys is_first_visit and
 * registration_type. Adapters for Boolean and RegistrationTypeNt come from moshi at construction.
 * fromJson collects both values in one pass over the keys, and building the object fails unless
 * both arrived non-null. toJson writes both keys in a fixed order.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon",
    "RedundantUnitReturnType", "SpellCheckingInspection", "LocalVariableName",
    "RemoveRedundantQualifierName", "PublicApiImplicitType", "PropertyName", "unused",
    "USELESS_CAST")
public class FirstVisitDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<FirstVisitDataNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_first_visit",
      "registration_type")

  /**
   * Boolean::class.java is the primitive boolean type, whose Moshi adapter is not null-safe,
   * unlike the javaObjectType lookup used for nullable fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFirstVisit")

  private val registrationTypeNtAdapter: JsonAdapter<RegistrationTypeNt> =
      moshi.adapter(RegistrationTypeNt::class.java, emptySet(), "registrationType")

  override fun fromJson(reader: JsonReader): FirstVisitDataNt {
    var isFirstVisit: Boolean? = null
    var registrationType: RegistrationTypeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each value must be non-null as soon as it is read, and a repeated key overwrites the
        // earlier value.
        0 -> isFirstVisit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirstVisit",
            "is_first_visit", reader)

        1 -> registrationType = registrationTypeNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("registrationType", "registration_type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked in argument order, so with both keys missing the error names
    // is_first_visit.
    return FirstVisitDataNt(
        isFirstVisit = isFirstVisit ?: throw Util.missingProperty("isFirstVisit", "is_first_visit",
            reader),
        registrationType = registrationType ?: throw Util.missingProperty("registrationType",
            "registration_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FirstVisitDataNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_first_visit")
    booleanAdapter.toJson(writer, value_.isFirstVisit)
    writer.name("registration_type")
    registrationTypeNtAdapter.toJson(writer, value_.registrationType)
    writer.endObject()
  }

  /**
   * Capacity 38 is 21 prefix characters, 16 for FirstVisitDataNt and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FirstVisitDataNt").append(')')
  }
}
