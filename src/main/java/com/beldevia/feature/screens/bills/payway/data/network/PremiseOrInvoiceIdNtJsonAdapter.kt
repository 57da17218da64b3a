/*
 * Converts PremiseOrInvoiceIdNt to and from a JSON object with premise_id, invoice_id and
 * operation_type. fromJson reads the keys in any order into nullable locals and passes each value
 * to a Moshi adapter for its type. It then requires premise_id and operation_type, while
 * invoice_id may be null or absent. toJson writes all three keys in a fixed order.
 */
package com.beldevia.feature.screens.bills.payway.data.network

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PremiseOrInvoiceIdNtJsonAdapter(
		moshi: Moshi
) : JsonAdapter<PremiseOrInvoiceIdNt>() {
	/**
	 * Indexes 0, 1 and 2 match the when branches in fromJson, so changing the order of the names
	 * shifts those branches.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("premise_id", "invoice_id", "operation_type")

	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "premiseId")

	/**
	 * Uses the boxed Integer type so that a JSON null maps to a null invoiceId instead of failing.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> =
			moshi.adapter(Int::class.javaObjectType, emptySet(), "invoiceId")

	private val operationTypeNtAdapter: JsonAdapter<OperationTypeNt> =
			moshi.adapter(OperationTypeNt::class.java, emptySet(), "invoiceType")

	override fun fromJson(reader: JsonReader): PremiseOrInvoiceIdNt {
		var premiseId: String? = null
		var invoiceId: Int? = null
		var invoiceType: OperationTypeNt? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					premiseId = stringAdapter.fromJson(reader)
					// premise_id must be a non-null string; a JSON null stops parsing here.
					if (premiseId == null) {
						throw Util.unexpectedNull("premiseId", "premise_id", reader)
					}
				}
				// There is no null check, so both a JSON null and a missing key leave invoiceId
				// null.
				1 -> invoiceId = nullableIntAdapter.fromJson(reader)
				2 -> {
					invoiceType = operationTypeNtAdapter.fromJson(reader)
					// operation_type is decoded by the adapter Moshi provides for OperationTypeNt,
					// and a null value is refused.
					if (invoiceType == null) {
						throw Util.unexpectedNull(
								"invoiceType",
								"operation_type",
								reader
						)
					}
				}
				-1 -> {
					// Unrecognised keys are skipped with their values instead of causing an error.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// An object that holds only premise_id and operation_type yields invoiceId = null. Leaving
		// out premise_id throws a missing-property error.
		return PremiseOrInvoiceIdNt(
				premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
				invoiceId = invoiceId,
				invoiceType = invoiceType
						?: throw Util.missingProperty("invoiceType", "operation_type", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: PremiseOrInvoiceIdNt?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("premise_id")
		stringAdapter.toJson(writer, value_.premiseId)
		writer.name("invoice_id")
		nullableIntAdapter.toJson(writer, value_.invoiceId)
		writer.name("operation_type")
		operationTypeNtAdapter.toJson(writer, value_.invoiceType)
		writer.endObject()
	}

	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(")
				.append("PremiseOrInvoiceIdNt")
				.append(')')
	}
}
