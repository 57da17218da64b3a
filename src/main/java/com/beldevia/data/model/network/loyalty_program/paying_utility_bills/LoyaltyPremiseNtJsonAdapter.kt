/*
 * Maps LoyaltyPremiseNt to and from a five-key JSON object using one delegate adapter per property
 * type, all taken from the Moshi instance when the adapter is built. toJson writes the keys in
 * declaration order; fromJson accepts them in any order, skips unknown names and builds the object
 * only after the closing brace, throwing on any null or absent value.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST")
public class LoyaltyPremiseNtJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyPremiseNt>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 4
   * must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "service_type",
      "amount", "pay_button_available")

  /**
   * One String adapter serves both id and address, so changing it affects both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Converting service_type is left to whatever adapter Moshi supplies for LoyaltyServiceTypeNt; a
   * null it returns is treated as an error in fromJson.
   */
  private val loyaltyServiceTypeNtAdapter: JsonAdapter<LoyaltyServiceTypeNt> =
      moshi.adapter(LoyaltyServiceTypeNt::class.java, emptySet(), "serviceType")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "amount")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "payButtonAvailable")

  override fun toJson(writer: JsonWriter, value_: LoyaltyPremiseNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("service_type")
    loyaltyServiceTypeNtAdapter.toJson(writer, value_.serviceType)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("pay_button_available")
    booleanAdapter.toJson(writer, value_.payButtonAvailable)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): LoyaltyPremiseNt? {
    var id: String? = null
    var address: String? = null
    var serviceType: LoyaltyServiceTypeNt? = null
    var amount: Float? = null
    var payButtonAvailable: Boolean? = null
    reader.beginObject()
    // If the same key appears twice, the later value overwrites the earlier one, since each branch
    // just reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> address = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("address", "address", reader)
        2 -> serviceType = loyaltyServiceTypeNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceType", "service_type", reader)
        3 -> amount = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        4 -> payButtonAvailable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payButtonAvailable", "pay_button_available", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Here a missing key is reported, e.g. an object without "pay_button_available" reaches this
    // point with payButtonAvailable null and throws missingProperty.
    return LoyaltyPremiseNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "service_type",
            reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        payButtonAvailable = payButtonAvailable ?: throw
            Util.missingProperty("payButtonAvailable", "pay_button_available", reader)
    )
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoyaltyPremiseNt").append(')')
  }
}
