/*
 * Converts SettingsNt to and from a JSON object with twelve fixed keys: nine are read and written
 * as Boolean and three as Int, through two shared adapters taken from the Moshi instance. Writing
 * always emits every key in one fixed order. Reading accepts the keys in any order and skips
 * unknown ones. It builds the object only after the closing brace, so a key holding JSON null and
 * a key that is absent both end in an exception rather than a default.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SettingsNt>() {
  /**
   * Each name's index here is its branch number in the when in fromJson, so inserting or
   * reordering a name shifts every later branch; for example, "keepDoorOpened" is index 3 and must
   * stay paired with branch 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "activeDistance", "autoClose", "autoOpen", "keepDoorOpened",
      "keepOpenedWhileStayingNear", "notifyWhenClosed", "notifyWhenOpened",
      "openWhileTooCloseToLock", "requirePincode", "tooCloseToLockDistance", "useMethod1",
      "useMethod2")

  /**
   * One Int adapter serves all three Int fields (activeDistance, keepDoorOpened,
   * tooCloseToLockDistance); the name passed is just the first of them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "activeDistance")

  /**
   * One Boolean adapter serves all nine Boolean fields; the name passed is just the first of them.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "autoClose")

  /**
   * Keys are written in this fixed order whatever order they were read in, each value going
   * through the adapter for its type.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsNt?) {
    if (value_ == null) {
      // A null top-level value is rejected here; a caller that needs JSON null output must wrap
      // this adapter with nullSafe(), which writes the null itself.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeDistance")
    intAdapter.toJson(writer, value_.activeDistance)
    writer.name("autoClose")
    booleanAdapter.toJson(writer, value_.autoClose)
    writer.name("autoOpen")
    booleanAdapter.toJson(writer, value_.autoOpen)
    writer.name("keepDoorOpened")
    intAdapter.toJson(writer, value_.keepDoorOpened)
    writer.name("keepOpenedWhileStayingNear")
    booleanAdapter.toJson(writer, value_.keepOpenedWhileStayingNear)
    writer.name("notifyWhenClosed")
    booleanAdapter.toJson(writer, value_.notifyWhenClosed)
    writer.name("notifyWhenOpened")
    booleanAdapter.toJson(writer, value_.notifyWhenOpened)
    writer.name("openWhileTooCloseToLock")
    booleanAdapter.toJson(writer, value_.openWhileTooCloseToLock)
    writer.name("requirePincode")
    booleanAdapter.toJson(writer, value_.requirePincode)
    writer.name("tooCloseToLockDistance")
    intAdapter.toJson(writer, value_.tooCloseToLockDistance)
    writer.name("useMethod1")
    booleanAdapter.toJson(writer, value_.useMethod1)
    writer.name("useMethod2")
    booleanAdapter.toJson(writer, value_.useMethod2)
    writer.endObject()
  }

  /**
   * Reads one JSON object into locals and checks them all at the end; the reader must be at the
   * start of an object, or beginObject throws.
   */
  override fun fromJson(reader: JsonReader): SettingsNt {
    // A null local means the key has not been seen yet; a key that appears twice simply
    // overwrites, so the last value wins.
    var activeDistance: Int? = null
    var autoClose: Boolean? = null
    var autoOpen: Boolean? = null
    var keepDoorOpened: Int? = null
    var keepOpenedWhileStayingNear: Boolean? = null
    var notifyWhenClosed: Boolean? = null
    var notifyWhenOpened: Boolean? = null
    var openWhileTooCloseToLock: Boolean? = null
    var requirePincode: Boolean? = null
    var tooCloseToLockDistance: Int? = null
    var useMethod1: Boolean? = null
    var useMethod2: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name that is not in the
      // list.
      when (reader.selectName(options)) {
        // A present key holding JSON null fails at once with unexpectedNull, naming the field and
        // the reader path, instead of waiting for the missing check.
        0 -> activeDistance = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activeDistance", "activeDistance", reader)
        1 -> autoClose = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("autoClose", "autoClose", reader)
        2 -> autoOpen = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("autoOpen", "autoOpen", reader)
        3 -> keepDoorOpened = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("keepDoorOpened", "keepDoorOpened", reader)
        4 -> keepOpenedWhileStayingNear = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("keepOpenedWhileStayingNear", "keepOpenedWhileStayingNear", reader)
        5 -> notifyWhenClosed = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notifyWhenClosed", "notifyWhenClosed", reader)
        6 -> notifyWhenOpened = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notifyWhenOpened", "notifyWhenOpened", reader)
        7 -> openWhileTooCloseToLock = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("openWhileTooCloseToLock", "openWhileTooCloseToLock", reader)
        8 -> requirePincode = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requirePincode", "requirePincode", reader)
        9 -> tooCloseToLockDistance = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tooCloseToLockDistance", "tooCloseToLockDistance", reader)
        10 -> useMethod1 = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("useMethod1", "useMethod1", reader)
        11 -> useMethod2 = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("useMethod2", "useMethod2", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next name; for
          // {"foo":{"a":1},"autoOpen":true} the whole nested object is skipped.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before construction, so the object is fully read even if a
    // required key then turns out to be absent.
    reader.endObject()
    // The missing checks run in argument order, so for an empty object {} the error names
    // activeDistance first.
    return SettingsNt(
        activeDistance = activeDistance ?: throw Util.missingProperty("activeDistance",
            "activeDistance", reader),
        autoClose = autoClose ?: throw Util.missingProperty("autoClose", "autoClose", reader),
        autoOpen = autoOpen ?: throw Util.missingProperty("autoOpen", "autoOpen", reader),
        keepDoorOpened = keepDoorOpened ?: throw Util.missingProperty("keepDoorOpened", "keepDoorOpened",
            reader),
        keepOpenedWhileStayingNear = keepOpenedWhileStayingNear ?: throw
            Util.missingProperty("keepOpenedWhileStayingNear", "keepOpenedWhileStayingNear", reader),
        notifyWhenClosed = notifyWhenClosed ?: throw Util.missingProperty("notifyWhenClosed",
            "notifyWhenClosed", reader),
        notifyWhenOpened = notifyWhenOpened ?: throw Util.missingProperty("notifyWhenOpened",
            "notifyWhenOpened", reader),
        openWhileTooCloseToLock = openWhileTooCloseToLock ?: throw
            Util.missingProperty("openWhileTooCloseToLock", "openWhileTooCloseToLock", reader),
        requirePincode = requirePincode ?: throw Util.missingProperty("requirePincode",
            "requirePincode", reader),
        tooCloseToLockDistance = tooCloseToLockDistance ?: throw
            Util.missingProperty("tooCloseToLockDistance", "tooCloseToLockDistance", reader),
        useMethod1 = useMethod1 ?: throw Util.missingProperty("useMethod1", "useMethod1", reader),
        useMethod2 = useMethod2 ?: throw Util.missingProperty("useMethod2", "useMethod2", reader)
    )
  }

  /**
   * A capacity of 32 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 10 for
   * "SettingsNt" and 1 for ")".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SettingsNt").append(')') }
}
