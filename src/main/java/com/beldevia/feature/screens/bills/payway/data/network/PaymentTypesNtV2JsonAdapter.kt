/*
 * Maps PaymentTypesNtV2 to and from a JSON object with is_bonus_available and
 * available_payment_types. Both keys are required. fromJson gathers them in any order into
 * nullable locals and throws if either one is null or absent. Each array element is decoded by the
 * adapter Moshi supplies for PaymentTypeNtV2. toJson writes the flag first and then the list.
 */
package com.beldevia.feature.screens.bills.payway.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentTypesNtV2JsonAdapter(
		moshi: Moshi
) : JsonAdapter<PaymentTypesNtV2>() {
	/**
	 * Position 0 is the flag and position 1 is the list, which matches the when branches in
	 * fromJson.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("is_bonus_available", "available_payment_types")

	/**
	 * Uses the primitive boolean type because the property is a non-null Boolean.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
			Boolean::class.javaPrimitiveType, emptySet(), "isBonusAvailable")

	private val listOfPaymentTypeNtV2Adapter: JsonAdapter<List<PaymentTypeNtV2>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, PaymentTypeNtV2::class.java),
					emptySet(), "paymentTypes")

	override fun fromJson(reader: JsonReader): PaymentTypesNtV2 {
		// The local is a nullable Boolean, so a key that has not been seen yet can be told apart
		// from false.
		var isBonusAvailable: Boolean? = null
		var paymentTypes: List<PaymentTypeNtV2>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					isBonusAvailable = this.booleanAdapter.fromJson(reader)
					if (isBonusAvailable == null) {
						throw Util.unexpectedNull("isBonusAvailable", "is_bonus_available", reader)
					}
				}
				1 -> {
					// An empty array passes; only a JSON null is rejected.
					paymentTypes = this.listOfPaymentTypeNtV2Adapter.fromJson(reader)
					if (paymentTypes == null) {
						throw Util.unexpectedNull("paymentTypes", "available_payment_types", reader)
					}
				}
				-1 -> {
					// Unknown keys are skipped with their values, so they cannot break the loop.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// For example, {"available_payment_types": []} fails here with a missing
		// is_bonus_available error even though the list itself is valid.
		return PaymentTypesNtV2(
				isBonusAvailable = isBonusAvailable
						?: throw Util.missingProperty("isBonusAvailable", "is_bonus_available", reader),
				paymentTypes = paymentTypes
						?: throw Util.missingProperty("paymentTypes", "available_payment_types", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: PaymentTypesNtV2?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("is_bonus_available")
		this.booleanAdapter.toJson(writer, value_.isBonusAvailable)
		writer.name("available_payment_types")
		this.listOfPaymentTypeNtV2Adapter.toJson(writer, value_.paymentTypes)
		writer.endObject()
	}

	override fun toString(): String = buildString(38) {
		append("GeneratedJsonAdapter(")
				.append("PaymentTypesNtV2")
				.append(')')
	}
}
