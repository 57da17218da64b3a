/*
 * Maps the floor object of PremisesInfoQuery, which holds only an integer number, to and from JSON
 * through IntAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremisesInfoQuery

object NumberValueAdapter : Adapter<PremisesInfoQuery.Floor> {
    private val responseNames = listOf("number")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesInfoQuery.Floor {
        var number: Int? = null
        // Each match of "number" reads its value, so a later occurrence overwrites an earlier one;
        // any other result from selectName ends the loop.
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> {
                    number = IntAdapter.fromJson(
                        reader, customScalarAdapters
                    )
                }
                else -> {
                    break@loop
                }
            }
        }
        // For {"number": 3} this returns Floor(3); if the field is missing, number!! throws
        // NullPointerException.
        return PremisesInfoQuery.Floor(number!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremisesInfoQuery.Floor
    ) {
        writer.name("number")
        IntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.number
        )
    }
}
