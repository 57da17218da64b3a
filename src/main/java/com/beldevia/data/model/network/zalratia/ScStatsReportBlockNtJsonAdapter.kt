/*
 * Converts a stats report block between JSON and ScStatsReportBlockNt using Moshi. fromJson reads
 * the object's keys in any order, matches each against options by index, and keeps the value in a
 * nullable local. Once the closing brace is read, it builds the object. A JSON null for a known
 * key throws unexpectedNull, and a key that never appears throws missingProperty. toJson writes
 * all ten keys in a fixed order. The rating goes to the StatRatingNt adapter, titles to the shared
 * String adapter and counts to the shared Int adapter, all three taken once from the Moshi passed
 * to the constructor.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScStatsReportBlockNtJsonAdapter(moshi: Moshi) : JsonAdapter<ScStatsReportBlockNt>() {
  /**
   * selectName returns a name's position in this list, so the order must match the when branches 0
   * to 9; for example "total_incoming_tickets" is at index 6, and branch 6 fills
   * totalIncomingTickets.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating",
      "total_stats_block_title", "total_incoming_tickets_title", "total_tickets_executed_title",
      "total_answered_messages_title", "total_answered_calls_title", "total_incoming_tickets",
      "total_tickets_executed", "total_answered_messages", "total_answered_calls")

  /**
   * The last argument is a property name that Moshi can use when reporting a failed adapter
   * lookup.
   */
  private val statRatingNtAdapter: JsonAdapter<StatRatingNt> = moshi.adapter(StatRatingNt::class.java,
      emptySet(), "ratingData")

  /**
   * One String adapter serves all five title fields, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mainTitle")

  /**
   * javaPrimitiveType asks for the primitive int adapter; a JSON null therefore comes back as null
   * only to be rejected by the ?: checks below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalIncomingTickets")

  override fun fromJson(reader: JsonReader): ScStatsReportBlockNt {
    // A local that is still null after the loop means its key never appeared. If a key appears
    // twice, the later value overwrites the earlier one.
    var ratingData: StatRatingNt? = null
    var mainTitle: String? = null
    var totalIncomingTitle: String? = null
    var totalExecutedTitle: String? = null
    var totalAnsweredMsgTitle: String? = null
    var totalAnsweredCallsTitle: String? = null
    var totalIncomingTickets: Int? = null
    var totalTicketsExecuted: Int? = null
    var totalAnswered: Int? = null
    var totalAnsweredCalls: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch turns an explicit JSON null into unexpectedNull, naming both the Kotlin
        // property and the JSON key.
        0 -> ratingData = statRatingNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingData", "rating", reader)
        1 -> mainTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainTitle",
            "total_stats_block_title", reader)
        2 -> totalIncomingTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalIncomingTitle",
            "total_incoming_tickets_title", reader)
        3 -> totalExecutedTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalExecutedTitle",
            "total_tickets_executed_title", reader)
        4 -> totalAnsweredMsgTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAnsweredMsgTitle", "total_answered_messages_title", reader)
        5 -> totalAnsweredCallsTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAnsweredCallsTitle", "total_answered_calls_title", reader)
        // The int adapter rejects a fractional number such as 2.5 rather than truncating it.
        6 -> totalIncomingTickets = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalIncomingTickets", "total_incoming_tickets", reader)
        7 -> totalTicketsExecuted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTicketsExecuted", "total_tickets_executed", reader)
        8 -> totalAnswered = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAnswered", "total_answered_messages", reader)
        9 -> totalAnsweredCalls = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAnsweredCalls", "total_answered_calls", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and then its value are both consumed, so a nested object or array
          // under an unknown key is passed over whole.
          reader.skipValue()
        }
      }
    }
    // Missing-key checks run only after the closing brace, so every key in the object has been
    // seen before any is reported absent.
    reader.endObject()
    // Arguments are checked in order, so an object lacking both rating and total_answered_calls
    // reports rating.
    return ScStatsReportBlockNt(
        ratingData = ratingData ?: throw Util.missingProperty("ratingData", "rating", reader),
        mainTitle = mainTitle ?: throw Util.missingProperty("mainTitle", "total_stats_block_title", reader),
        totalIncomingTitle = totalIncomingTitle ?: throw Util.missingProperty("totalIncomingTitle", "total_incoming_tickets_title", reader),
        totalExecutedTitle = totalExecutedTitle ?: throw Util.missingProperty("totalExecutedTitle", "total_tickets_executed_title", reader),
        totalAnsweredMsgTitle = totalAnsweredMsgTitle ?: throw Util.missingProperty("totalAnsweredMsgTitle", "total_answered_messages_title", reader),
        totalAnsweredCallsTitle = totalAnsweredCallsTitle ?: throw Util.missingProperty("totalAnsweredCallsTitle", "total_answered_calls_title", reader),
        totalIncomingTickets = totalIncomingTickets ?: throw Util.missingProperty("totalIncomingTickets", "total_incoming_tickets", reader),
        totalTicketsExecuted = totalTicketsExecuted ?: throw Util.missingProperty("totalTicketsExecuted", "total_tickets_executed", reader),
        totalAnswered = totalAnswered ?: throw Util.missingProperty("totalAnswered", "total_answered_messages", reader),
        totalAnsweredCalls = totalAnsweredCalls ?: throw Util.missingProperty("totalAnsweredCalls", "total_answered_calls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScStatsReportBlockNt?) {
    // A null value is refused here; nullable output needs the adapter wrapped with nullSafe, as
    // the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, in the same order as options, so the output always holds all ten
    // fields.
    writer.beginObject()
    writer.name("rating")
    // The nested rating is written by its own adapter, inside the object opened above.
    statRatingNtAdapter.toJson(writer, value_.ratingData)
    writer.name("total_stats_block_title")
    stringAdapter.toJson(writer, value_.mainTitle)
    writer.name("total_incoming_tickets_title")
    stringAdapter.toJson(writer, value_.totalIncomingTitle)
    writer.name("total_tickets_executed_title")
    stringAdapter.toJson(writer, value_.totalExecutedTitle)
    writer.name("total_answered_messages_title")
    stringAdapter.toJson(writer, value_.totalAnsweredMsgTitle)
    writer.name("total_answered_calls_title")
    stringAdapter.toJson(writer, value_.totalAnsweredCallsTitle)
    writer.name("total_incoming_tickets")
    intAdapter.toJson(writer, value_.totalIncomingTickets)
    writer.name("total_tickets_executed")
    intAdapter.toJson(writer, value_.totalTicketsExecuted)
    writer.name("total_answered_messages")
    intAdapter.toJson(writer, value_.totalAnswered)
    writer.name("total_answered_calls")
    intAdapter.toJson(writer, value_.totalAnsweredCalls)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of GeneratedJsonAdapter(ScStatsReportBlockNt), which is 21
   * plus 20 plus 1 characters.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ScStatsReportBlockNt").append(')')
  }
}
