/*
 * Reads and writes PaymentTypesNt as a JSON object whose only key, available_payment_types, holds
 * an array of payment methods. The array is decoded by a Moshi adapter built for
 * List<PaymentTypeNt>, so each element goes through the enum's own name mapping.
 */
package com.beldevia.feature.screens.bills.payway.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentTypesNtJsonAdapter(
		moshi: Moshi
) : JsonAdapter<PaymentTypesNt>() {
	private val options: JsonReader.Options =
			JsonReader.Options.of("available_payment_types")
	/**
	 * newParameterizedType keeps the element type, so Moshi decodes the items with the enum
	 * adapter rather than with an adapter for a raw List.
	 */
	private val listOfPaymentTypeNtAdapter: JsonAdapter<List<PaymentTypeNt>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, PaymentTypeNt::class.java),
					emptySet(), "paymentTypes")

	override fun fromJson(reader: JsonReader): PaymentTypesNt {
		var paymentTypes: List<PaymentTypeNt>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					paymentTypes = this.listOfPaymentTypeNtAdapter.fromJson(reader)
					// Only a JSON null is rejected here; an empty array is accepted and gives an
					// empty list.
					if (paymentTypes == null) {
						throw Util.unexpectedNull("paymentTypes", "available_payment_types", reader)
					}
				}
				-1 -> {
					// Keys other than available_payment_types are skipped together with their
					// values.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Fails if the key never appeared, so {} throws instead of yielding an empty list.
		return PaymentTypesNt(
				paymentTypes = paymentTypes ?: throw Util.missingProperty("paymentTypes", "available_payment_types", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: PaymentTypesNt?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("available_payment_types")
		this.listOfPaymentTypeNtAdapter.toJson(writer, value_.paymentTypes)
		writer.endObject()
	}

	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(")
				.append("PaymentTypesNt")
				.append(')')
	}
}
