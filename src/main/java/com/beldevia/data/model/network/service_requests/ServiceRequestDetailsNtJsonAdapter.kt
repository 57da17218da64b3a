/*
 * Converts ServiceRequestDetailsNt to and from a JSON object using Moshi, mapping snake_case keys
 * to its properties. The constructor fetches one delegate adapter per value type from the Moshi
 * instance, and fields of the same type share it. fromJson collects each known key into a local
 * variable, skips unknown keys, then builds the object, failing when one of the seven required
 * values is absent or null. toJson rejects a null value and writes all 22 keys in a fixed order.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceRequestDetailsNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceRequestDetailsNt>() {
  /**
   * selectName returns a key's position in this list, or -1 for an unknown key, and the when
   * branches in fromJson are numbered by that position. Reordering or inserting a name here shifts
   * every later branch; for example "chat_enabled" is index 6 and "is_chat_open" is 21.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "text",
      "date", "status", "service", "chat_enabled", "chat", "manager", "feedback", "ticket_type",
      "date_planned_completion", "date_complete", "overdue_days", "date_specialist_arrival",
      "work_time_total", "invoice_id", "cancel_reason", "cancel_comment", "csi_rate_availability",
      "request_cancel_reason", "is_chat_open")

  /**
   * Serves both required string fields, id and number; fromJson still checks each result for null
   * and reports it as an unexpected null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by the optional text, chat, cancel_reason and cancel_comment values, where a JSON null
   * is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Requested with the primitive Long class and used only for the required date.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "date")

  private val serviceRequestStatusNtAdapter: JsonAdapter<ServiceRequestStatusNt> =
      moshi.adapter(ServiceRequestStatusNt::class.java, emptySet(), "status")

  private val nullableRequestServiceNtAdapter: JsonAdapter<RequestServiceNt?> =
      moshi.adapter(RequestServiceNt::class.java, emptySet(), "service")

  /**
   * Shared by the two required flags, chat_enabled and is_chat_open.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "chatEnabled")

  private val nullableServiceManagerNtAdapter: JsonAdapter<ServiceManagerNt?> =
      moshi.adapter(ServiceManagerNt::class.java, emptySet(), "manager")

  private val nullableServiceRequestFeedbackNtAdapter: JsonAdapter<ServiceRequestFeedbackNt?> =
      moshi.adapter(ServiceRequestFeedbackNt::class.java, emptySet(), "feedback")

  private val ticketTypeNtAdapter: JsonAdapter<TicketTypeNt> =
      moshi.adapter(TicketTypeNt::class.java, emptySet(), "ticketType")

  /**
   * The boxed class from javaObjectType lets this adapter carry null; it serves
   * date_planned_completion, date_complete and date_specialist_arrival.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "datePlannedCompletion")

  /**
   * Boxed Int adapter shared by the optional overdue_days, work_time_total and invoice_id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "overdueDays")

  /**
   * Serves csi_rate_availability and request_cancel_reason, which fill isRateAwaiting and
   * isCancelReasonRequired.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRateAwaiting")

  /**
   * Each local starts as null, meaning not yet seen, and a key that appears twice overwrites the
   * earlier value. A required value fails in one of two ways: a key present with JSON null throws
   * unexpectedNull inside the loop, and a key never seen throws missingProperty when the object is
   * built. Optional values stay null in both cases.
   */
  override fun fromJson(reader: JsonReader): ServiceRequestDetailsNt {
    var id1: String? = null
    var number: String? = null
    var text: String? = null
    var date: Long? = null
    var status1: ServiceRequestStatusNt? = null
    var service: RequestServiceNt? = null
    var chatEnabled: Boolean? = null
    var chat: String? = null
    var manager: ServiceManagerNt? = null
    var feedback: ServiceRequestFeedbackNt? = null
    var ticketType: TicketTypeNt? = null
    var datePlannedCompletion: Long? = null
    var dateCompletion: Long? = null
    var overdueDays: Int? = null
    var dateSpecialistArrival: Long? = null
    var workTotalTime: Int? = null
    var invoiceId: Int? = null
    var cancelReason: String? = null
    var cancelComment: String? = null
    var isRateAwaiting: Boolean? = null
    var isCancelReasonRequired: Boolean? = null
    var isChatOpen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id": null} throws here with the reader's path, whereas an object with no id
        // key passes the loop and fails in the constructor call below.
        0 -> id1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        4 -> status1 = serviceRequestStatusNtAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        5 -> service = nullableRequestServiceNtAdapter.fromJson(reader)
        6 -> chatEnabled = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("chatEnabled", "chat_enabled", reader)
        7 -> chat = nullableStringAdapter.fromJson(reader)
        8 -> manager = nullableServiceManagerNtAdapter.fromJson(reader)
        9 -> feedback = nullableServiceRequestFeedbackNtAdapter.fromJson(reader)
        10 -> ticketType = ticketTypeNtAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ticketType", "ticket_type", reader)
        11 -> datePlannedCompletion = nullableLongAdapter.fromJson(reader)
        12 -> dateCompletion = nullableLongAdapter.fromJson(reader)
        13 -> overdueDays = nullableIntAdapter.fromJson(reader)
        14 -> dateSpecialistArrival = nullableLongAdapter.fromJson(reader)
        15 -> workTotalTime = nullableIntAdapter.fromJson(reader)
        16 -> invoiceId = nullableIntAdapter.fromJson(reader)
        17 -> cancelReason = nullableStringAdapter.fromJson(reader)
        18 -> cancelComment = nullableStringAdapter.fromJson(reader)
        // Keys and property names differ here and for date_complete: csi_rate_availability fills
        // isRateAwaiting, and request_cancel_reason fills isCancelReasonRequired.
        19 -> isRateAwaiting = nullableBooleanAdapter.fromJson(reader)
        20 -> isCancelReasonRequired = nullableBooleanAdapter.fromJson(reader)
        21 -> isChatOpen = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isChatOpen", "is_chat_open", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed, or the next selectName would be handed
          // the value instead of a key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object for whatever reads next.
    reader.endObject()
    // Required values are checked in argument order, so if both id and number are missing, the
    // error names id.
    return ServiceRequestDetailsNt(
        id = id1 ?: throw Util.missingProperty("id", "id", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        text = text,
        date = date ?: throw Util.missingProperty("date", "date", reader),
        status = status1 ?: throw Util.missingProperty("status", "status", reader),
        service = service,
        chatEnabled = chatEnabled ?: throw Util.missingProperty("chatEnabled", "chat_enabled",
            reader),
        chat = chat,
        manager = manager,
        feedback = feedback,
        ticketType = ticketType ?: throw Util.missingProperty("ticketType", "ticket_type", reader),
        datePlannedCompletion = datePlannedCompletion,
        dateCompletion = dateCompletion,
        overdueDays = overdueDays,
        dateSpecialistArrival = dateSpecialistArrival,
        workTimeTotal = workTotalTime,
        invoiceId = invoiceId,
        cancelReason = cancelReason,
        cancelComment = cancelComment,
        isRateAwaiting = isRateAwaiting,
        isCancelReasonRequired = isCancelReasonRequired,
        isChatOpen = isChatOpen ?: throw Util.missingProperty("isChatOpen", "is_chat_open", reader)
    )
  }

  /**
   * Accepts only a non-null value; a caller that may hold null must wrap this adapter with
   * nullSafe(), as the message says. Each key written matches an entry in options, so fromJson can
   * read this output back.
   */
  override fun toJson(writer: JsonWriter, value_: ServiceRequestDetailsNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("status")
    serviceRequestStatusNtAdapter.toJson(writer, value_.status)
    writer.name("service")
    nullableRequestServiceNtAdapter.toJson(writer, value_.service)
    writer.name("chat_enabled")
    booleanAdapter.toJson(writer, value_.chatEnabled)
    writer.name("chat")
    nullableStringAdapter.toJson(writer, value_.chat)
    writer.name("manager")
    nullableServiceManagerNtAdapter.toJson(writer, value_.manager)
    writer.name("feedback")
    nullableServiceRequestFeedbackNtAdapter.toJson(writer, value_.feedback)
    writer.name("ticket_type")
    ticketTypeNtAdapter.toJson(writer, value_.ticketType)
    writer.name("date_planned_completion")
    nullableLongAdapter.toJson(writer, value_.datePlannedCompletion)
    writer.name("date_complete")
    nullableLongAdapter.toJson(writer, value_.dateCompletion)
    writer.name("overdue_days")
    nullableIntAdapter.toJson(writer, value_.overdueDays)
    writer.name("date_specialist_arrival")
    nullableLongAdapter.toJson(writer, value_.dateSpecialistArrival)
    writer.name("work_time_total")
    nullableIntAdapter.toJson(writer, value_.workTimeTotal)
    writer.name("invoice_id")
    nullableIntAdapter.toJson(writer, value_.invoiceId)
    writer.name("cancel_reason")
    nullableStringAdapter.toJson(writer, value_.cancelReason)
    writer.name("cancel_comment")
    nullableStringAdapter.toJson(writer, value_.cancelComment)
    // isRateAwaiting is written under csi_rate_availability, the same key fromJson reads into it
    // at index 19.
    writer.name("csi_rate_availability")
    nullableBooleanAdapter.toJson(writer, value_.isRateAwaiting)
    writer.name("request_cancel_reason")
    nullableBooleanAdapter.toJson(writer, value_.isCancelReasonRequired)
    writer.name("is_chat_open")
    booleanAdapter.toJson(writer, value_.isChatOpen)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of the built text: 21 characters of prefix with its
   * parenthesis, 23 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ServiceRequestDetailsNt").append(')')
  }
}
