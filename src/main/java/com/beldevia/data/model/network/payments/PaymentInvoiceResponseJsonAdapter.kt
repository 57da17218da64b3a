/*
 * Converts between a JSON object and PaymentInvoiceResponse, using delegate adapters fetched from
 * Moshi once. fromJson gathers values into nullable locals while scanning the keys. It then builds
 * the object after endObject and throws if a required key never appeared. toJson writes all eight
 * keys in the same order as the options list.
 */
package com.beldevia.data.model.network.payments

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for [PaymentInvoiceResponse].
 */
class PaymentInvoiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInvoiceResponse>() {
  /**
   * Each name's position must match its when branch in fromJson; for example "icon" is 7, and any
   * key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "ticket", "amount",
      "account", "service_name", "due_date", "icon")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "date")

  /**
   * Reused for ticket, account and service_name; the last argument only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ticket")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "amount")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "dueDate")

  /**
   * Nullable, so an icon that is null or absent stays null; the decoding of present values depends
   * on whatever adapter Moshi supplies for ImageNt.
   */
  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter<ImageNt?>(ImageNt::class.java,
      emptySet(), "icon")

  override fun fromJson(reader: JsonReader): PaymentInvoiceResponse {
    var id: Int? = null
    var date: Long? = null
    var ticket: String? = null
    var amount: Float? = null
    var account: String? = null
    var serviceName: String? = null
    var dueDate: Long? = null
    var icon: ImageNt? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key with a null value throws immediately, naming both the property and the
        // JSON key; if a key repeats, the later value wins.
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> date = longAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
        2 -> ticket = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ticket", "ticket", reader)
        3 -> amount = floatAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
        4 -> account = stringAdapter.fromJson(reader) ?: throw unexpectedNull("account", "account", reader)
        5 -> serviceName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serviceName",
            "service_name", reader)
        6 -> dueDate = nullableLongAdapter.fromJson(reader)
        7 -> icon = nullableImageNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unknown name, so this discards its whole value,
          // including any nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty here, after the full object has
    // been consumed; dueDate and icon stay null when absent.
    return PaymentInvoiceResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        date = date ?: throw missingProperty("date", "date", reader),
        ticket = ticket ?: throw missingProperty("ticket", "ticket", reader),
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        account = account ?: throw missingProperty("account", "account", reader),
        serviceName = serviceName ?: throw missingProperty("serviceName", "service_name", reader),
        dueDate = dueDate,
        icon = icon
    )
  }

  /**
   * Null input is rejected; callers that need null support wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PaymentInvoiceResponse?) {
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
    writer.name("service_name")
    stringAdapter.toJson(writer, value_.serviceName)
    writer.name("due_date")
    nullableLongAdapter.toJson(writer, value_.dueDate)
    writer.name("icon")
    nullableImageNtAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the result: 21 characters for the prefix, 22 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PaymentInvoiceResponse").append(')')
  }
}
