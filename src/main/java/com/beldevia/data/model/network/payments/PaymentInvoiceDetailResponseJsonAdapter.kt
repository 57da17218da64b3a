/*
 * Converts between a JSON object and PaymentInvoiceDetailResponse, using delegate adapters that
 * are fetched from Moshi once in the constructor. fromJson scans the keys a single time and stores
 * each value in a nullable local. The object is built only after endObject, once every required
 * local has been checked. toJson writes all eleven keys in a fixed order, using the JSON spellings
 * rather than the Kotlin property names.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for [PaymentInvoiceDetailResponse].
 */
class PaymentInvoiceDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInvoiceDetailResponse>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson must
   * follow the same order, and inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "ticket", "amount",
      "account", "is_paid", "service_name", "due_date", "work_time_total", "date_specialist_arrival",
      "elements")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "date")

  /**
   * Shared by ticket, account and service_name; the last argument only labels Moshi's lookup
   * errors, so reusing the adapter for other keys is harmless.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ticket")

  /**
   * Moshi's float decoding narrows the JSON number, so 1234567.89 comes back as 1234567.875.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isPaid")

  /**
   * A boxed Long, so a JSON null decodes to null instead of failing; due_date, work_time_total and
   * date_specialist_arrival all use it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "dueDate")

  private val listOfPaymentServiceResponseAdapter: JsonAdapter<List<PaymentServiceResponse>> =
      moshi.adapter<List<PaymentServiceResponse>>(Types.newParameterizedType(List::class.java,
      PaymentServiceResponse::class.java), emptySet(), "elements")

  override fun fromJson(reader: JsonReader): PaymentInvoiceDetailResponse {
    var id: Int? = null
    var date: Long? = null
    var ticket: String? = null
    var amount: Float? = null
    var account: String? = null
    var isPaid: Boolean? = null
    var serviceName: String? = null
    var dueDate: Long? = null
    var workDuration: Long? = null
    var visitDate: Long? = null
    var elements: List<PaymentServiceResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key makes selectName return -1 without consuming the name, which is why that
      // branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        // A required key that is present but null throws at once, naming both the property and the
        // JSON key; a repeated key overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> date = longAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
        2 -> ticket = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ticket", "ticket", reader)
        3 -> amount = floatAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
        4 -> account = stringAdapter.fromJson(reader) ?: throw unexpectedNull("account", "account", reader)
        5 -> isPaid = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPaid", "is_paid", reader)
        6 -> serviceName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serviceName", "service_name", reader)
        7 -> dueDate = nullableLongAdapter.fromJson(reader)
        // The JSON keys work_time_total and date_specialist_arrival are stored as workDuration and
        // visitDate.
        8 -> workDuration = nullableLongAdapter.fromJson(reader)
        9 -> visitDate = nullableLongAdapter.fromJson(reader)
        10 -> elements = listOfPaymentServiceResponseAdapter.fromJson(reader) ?: throw unexpectedNull("elements",
            "elements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, after the whole object has been read; the
    // optional longs stay null when absent.
    return PaymentInvoiceDetailResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        date = date ?: throw missingProperty("date", "date", reader),
        ticket = ticket ?: throw missingProperty("ticket", "ticket", reader),
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        account = account ?: throw missingProperty("account", "account", reader),
        isPaid = isPaid ?: throw missingProperty("isPaid", "is_paid", reader),
        serviceName = serviceName ?: throw missingProperty("serviceName", "service_name", reader),
        dueDate = dueDate,
        workDuration = workDuration,
        visitDate = visitDate,
        elements = elements ?: throw missingProperty("elements", "elements", reader)
    )
  }

  /**
   * Null input is rejected; a nullSafe() wrapper handles null before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentInvoiceDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("ticket")
    stringAdapter.toJson(writer, value_.ticket)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("account")
    stringAdapter.toJson(writer, value_.account)
    writer.name("is_paid")
    booleanAdapter.toJson(writer, value_.isPaid)
    writer.name("service_name")
    stringAdapter.toJson(writer, value_.serviceName)
    writer.name("due_date")
    // A null is passed to the delegate as a JSON null, and whether the name is kept depends on the
    // writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.dueDate)
    writer.name("work_time_total")
    nullableLongAdapter.toJson(writer, value_.workDuration)
    writer.name("date_specialist_arrival")
    nullableLongAdapter.toJson(writer, value_.visitDate)
    writer.name("elements")
    listOfPaymentServiceResponseAdapter.toJson(writer, value_.elements)
    writer.endObject()
  }

  /**
   * 50 is the exact length of the result: 21 characters for the prefix, 28 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("PaymentInvoiceDetailResponse").append(')')
  }
}
