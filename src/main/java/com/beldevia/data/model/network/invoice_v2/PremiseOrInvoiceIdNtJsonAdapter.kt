/*
 * Reads and writes PremiseOrInvoiceIdNt by hand, with one delegate adapter for each property, all
 * taken from the Moshi instance. Reading collects the keys in any order into local nullable
 * variables, then builds the object and checks the required ones. For example,
 * {"premise_id":"p1","invoice_type":"payable_service","x":1} gives premiseId p1, a null invoiceId
 * and INVOICE, and x is skipped.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [PremiseOrInvoiceIdNt].
 */
class PremiseOrInvoiceIdNtJsonAdapter(moshi: Moshi) : JsonAdapter<PremiseOrInvoiceIdNt>() {
  /**
   * selectName returns the index into this list, so the order must match the branches 0, 1 and 2
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("premise_id",
      "invoice_id",
      "invoice_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "premiseId")

  /**
   * javaObjectType asks for the boxed Integer adapter, which allows invoiceId to be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "invoiceId")

  private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt> =
      moshi.adapter(OperationTypeNt::class.java, emptySet(), "invoiceType")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PremiseOrInvoiceIdNt").append(')') }

  override fun fromJson(reader: JsonReader): PremiseOrInvoiceIdNt {
    var premiseId: String? = null
    var invoiceId: Int? = null
    var invoiceType: OperationTypeNt? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here, before the missing-key check at the
        // end.
        0 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId",
            "premise_id", reader)
        // An explicit null and a missing key both leave invoiceId null.
        1 -> invoiceId = nullableIntAdapter.fromJson(reader)
        2 -> invoiceType = operationTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "invoiceType", "invoice_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared in the object throws missingProperty, which names both
    // the property and the JSON key.
    return PremiseOrInvoiceIdNt(
        premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
        invoiceId = invoiceId,
        invoiceType = invoiceType ?: throw Util.missingProperty("invoiceType", "invoice_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PremiseOrInvoiceIdNt?) {
    if (value_ == null) {
      // A null value can only be written after wrapping this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.name("invoice_id")
    // A null invoiceId is written as JSON null, unless the writer's serializeNulls setting is off,
    // in which case the key is dropped.
    nullableIntAdapter.toJson(writer, value_.invoiceId)
    writer.name("invoice_type")
    operationTypeNtAdapter.toJson(writer, value_.invoiceType)
    writer.endObject()
  }
}
