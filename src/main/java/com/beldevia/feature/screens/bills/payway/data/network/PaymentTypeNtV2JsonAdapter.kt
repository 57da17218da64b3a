/*
 * Converts PaymentTypeNtV2 to and from a JSON object with payment_method and hint keys, passing
 * each value to a Moshi adapter for its own type. fromJson collects the fields in any order into
 * nullable locals and then builds the object. toJson writes both keys in a fixed order.
 */
package com.beldevia.feature.screens.bills.payway.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentTypeNtV2JsonAdapter(
		moshi: Moshi
) : JsonAdapter<PaymentTypeNtV2>() {
	/**
	 * The index of each name here drives the when branches in fromJson: 0 is payment_method and 1
	 * is hint. Reordering the names breaks that mapping.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
			"hint")

	private val paymentTypeNtAdapter: JsonAdapter<PaymentTypeNt> =
			moshi.adapter(PaymentTypeNt::class.java, emptySet(), "type")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "hint")

	override fun fromJson(reader: JsonReader): PaymentTypeNtV2 {
		var type: PaymentTypeNt? = null
		var hint: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					type = this.paymentTypeNtAdapter.fromJson(reader)
					// A JSON null for payment_method is rejected at once because type is non-null.
					if (type == null) {
						throw Util.unexpectedNull("type", "payment_method", reader)
					}
				}
				1 -> hint = this.nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Keys that are not in options (selectName returns -1) are skipped along with
					// their values, so extra server fields do not fail parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// A missing payment_method throws, while a missing hint stays null. If a key repeats, the
		// last value read wins.
		return PaymentTypeNtV2(
				type = type ?: throw Util.missingProperty("type", "payment_method", reader),
				hint = hint
		)
	}

	override fun toJson(writer: JsonWriter, value_: PaymentTypeNtV2?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("payment_method")
		this.paymentTypeNtAdapter.toJson(writer, value_.type)
		writer.name("hint")
		this.nullableStringAdapter.toJson(writer, value_.hint)
		writer.endObject()
	}

	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(")
				.append("PaymentTypeNtV2")
				.append(')')
	}
}
