/*
 * Converts CheckPremiseOwnerResponseNt to and from a JSON object keyed blocked_to and
 * is_check_passed. fromJson scans the keys once and passes each value to the boxed Long or Boolean
 * adapter built at construction. toJson writes both keys in that order.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon",
    "RedundantUnitReturnType", "SpellCheckingInspection", "LocalVariableName",
    "RemoveRedundantQualifierName", "PublicApiImplicitType", "PropertyName", "unused",
    "USELESS_CAST")
public class CheckPremiseOwnerResponseNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckPremiseOwnerResponseNt>() {
  /**
   * Index order must match the when branches in fromJson: 0 is blocked_to and 1 is
   * is_check_passed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blocked_to", "is_check_passed")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "blockedTo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCheckPassed")

  /**
   * No key is required. A missing key leaves its local null, and a repeated key keeps the last
   * value read.
   */
  override fun fromJson(reader: JsonReader): CheckPremiseOwnerResponseNt {
    var blockedTo: Long? = null
    var isCheckPassed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name outside options without consuming it, which is why
      // skipName has to run before skipValue.
      when (reader.selectName(options)) {
        0 -> blockedTo = nullableLongAdapter.fromJson(reader)
        1 -> isCheckPassed = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckPremiseOwnerResponseNt(
        blockedTo = blockedTo,
        isCheckPassed = isCheckPassed
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckPremiseOwnerResponseNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blocked_to")
    nullableLongAdapter.toJson(writer, value_.blockedTo)
    writer.name("is_check_passed")
    nullableBooleanAdapter.toJson(writer, value_.isCheckPassed)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length: 21 prefix characters, 27 for the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CheckPremiseOwnerResponseNt").append(')')
  }
}
