/*
 * A Moshi adapter for BigDecimal values carrying the DecimalValue qualifier: it reads them from
 * JSON strings or numbers and writes them as exact JSON numbers.
 */
package com.beldevia.data.model.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.math.BigDecimal

class BigDecimalConverter : JsonAdapter<BigDecimal>() {
    @FromJson
    @DecimalValue
    override fun fromJson(reader: JsonReader): BigDecimal? {
        var result: BigDecimal? = null
        // A NUMBER token is read through `nextString`, so its digits survive unchanged, e.g. 0.10
        // stays 0.10 with scale 2 instead of becoming a double.
        when (reader.peek()) {
            JsonReader.Token.NULL -> result = reader.nextNull<BigDecimal>()
            JsonReader.Token.STRING -> {
                val stringValue = reader.nextString()
                // An empty string gives null, while a non-empty string that is not a decimal, such
                // as "abc", makes the BigDecimal constructor throw NumberFormatException.
                if (stringValue.isNotEmpty()) {
                    result = BigDecimal(stringValue)
                }
            }
            JsonReader.Token.NUMBER ->
                result = BigDecimal(reader.nextString())
            else -> throw IncorrectDecimalException("Expected STRING or NUMBER but was " + reader.peek() + " at path " + reader.path)
        }
        return result
    }

    @ToJson
    @DecimalValue
    override fun toJson(
        writer: JsonWriter,
        value: BigDecimal?
    ) {
        if (value == null) {
            writer.nullValue()
            return
        }

        // Written as a number with its exact digits, without passing through double.
        writer.value(value)
    }
}
