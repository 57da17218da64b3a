/*
 * Converts AddressPremiseNt to and from a JSON object using Moshi. id and address are required,
 * and number is optional. address is handled by the AddressNt adapter obtained from the same Moshi
 * instance. Reading collects keys in any order and builds the object after the closing brace.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.beldevia.data.model.network.comon.AddressNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressPremiseNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressPremiseNt>() {
  /**
   * This order sets the indices 0 to 2 that selectName returns for the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "address",
    "number",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Nested address objects are parsed and written entirely by this adapter.
   */
  private val addressNtAdapter: JsonAdapter<AddressNt> = moshi.adapter(AddressNt::class.java,
      emptySet(), "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "number")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AddressPremiseNt").append(')')
    }

  override fun toJson(writer: JsonWriter, value: AddressPremiseNt?) {
    // A null root is rejected; nullSafe() is needed to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("address")
    addressNtAdapter.toJson(writer, value.address)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AddressPremiseNt {
    var id: String? = null
    var address: AddressNt? = null
    var number: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          address = addressNtAdapter.fromJson(reader)
          // A JSON null address fails immediately rather than being treated as missing.
          if (address == null) {
            throw unexpectedNull("address", "address", reader)
          }
        }
        // For every field, a repeated key overwrites the earlier value.
        2 -> number = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"7","number":"12"} leaves address null and throws missingProperty for
    // address.
    return AddressPremiseNt(
        id = id ?: throw missingProperty("id", "id", reader),
        address = address ?: throw missingProperty("address", "address", reader),
        number = number,
    )
  }
}
