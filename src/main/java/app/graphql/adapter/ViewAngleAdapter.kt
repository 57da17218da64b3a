/*
 * Converts one entry of PremiseWindowViewQuery's windowviewangleSet between JSON and
 * WindowviewangleSet, whose only field is an integer angle. Reading uses a selectName loop over
 * the single key, and writing emits that key and its value without the surrounding braces.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseWindowViewQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ViewAngleAdapter : Adapter<PremiseWindowViewQuery.WindowviewangleSet> {
    /**
     * selectName returns 0 for "angle"; no other index is handled.
     */
    private val RESPONSE_KEYS = listOf("angle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): PremiseWindowViewQuery.WindowviewangleSet {
        var _angle: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // IntAdapter is the non-null integer adapter, so angle is a required field.
                0 -> _angle = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When angle is absent, `_angle!!` throws NullPointerException and no WindowviewangleSet
        // is built.
        return PremiseWindowViewQuery.WindowviewangleSet(
            angle = _angle!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremiseWindowViewQuery.WindowviewangleSet
) {
        writeAngle(writer, customScalarAdapters, value)
    }

    fun writeAngle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremiseWindowViewQuery.WindowviewangleSet) {
        // The caller wraps this field in an object, as PpoiWindowAdapter does through obj().
        writer.name("angle")
        IntAdapter.toJson(writer, customScalarAdapters, value.angle)
    }
}
