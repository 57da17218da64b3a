/*
 * Converts PaymentServiceResponse to and from a JSON object with Moshi. Delegate adapters are
 * looked up once from the Moshi instance at construction. fromJson walks the object's keys,
 * matches each against a fixed name list, decodes it with the delegate for its type, and holds the
 * results in local variables. Only after the object closes does it build the value, throwing if
 * any required key never appeared. toJson writes all five keys in a fixed order.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentServiceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentServiceResponse>() {
  /**
   * selectName returns a name's index in this list, so the when branches 0 to 4 depend on this
   * order, and reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "cost", "image", "quantity",
      "invoice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * This one Float adapter decodes both cost and quantity.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "cost")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "invoice")

  override fun fromJson(reader: JsonReader): PaymentServiceResponse {
    var name: String? = null
    var cost: Float? = null
    var image: ImageNt? = null
    var quantity: Float? = null
    var invoice: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For example, "quantity" gives 3; any key not in options gives -1.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          cost = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cost", "cost", reader)
        }
        2 -> {
          // image is the only field that may be JSON null, and an explicit null leaves it null
          // just as an absent key does.
          image = nullableImageNtAdapter.fromJson(reader)
        }
        3 -> {
          quantity = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        }
        4 -> {
          invoice = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("invoice", "invoice", reader)
        }
      }
    }
    reader.endObject()
    // Required-key checks run only here, after endObject, and a key repeated in the input keeps
    // the last value read.
    return PaymentServiceResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
        image = image,
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        invoice = invoice ?: throw Util.missingProperty("invoice", "invoice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentServiceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("cost")
    floatAdapter.toJson(writer, value.cost)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value.image)
    writer.name("quantity")
    floatAdapter.toJson(writer, value.quantity)
    writer.name("invoice")
    intAdapter.toJson(writer, value.invoice)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentServiceResponse").append(')')
  }
}
