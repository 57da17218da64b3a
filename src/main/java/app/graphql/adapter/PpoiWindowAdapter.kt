/*
 * Converts PremiseWindowViewQuery.WindowView to and from JSON. It holds an optional ppoi string
 * and a required windowviewangleSet list, whose items are handled by ViewAngleAdapter through
 * obj() and list(). fromJson collects both fields by selectName index before building the object,
 * and writePpoiWindow writes them back in the same order.
 */
package app.graphql.adapter

import app.graphql.queries.PremiseWindowViewQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PpoiWindowAdapter : Adapter<PremiseWindowViewQuery.WindowView> {
    /**
     * The order sets the indexes: 0 is ppoi and 1 is windowviewangleSet.
     */
    private val RESPONSE_KEYS = listOf("ppoi", "windowviewangleSet")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PremiseWindowViewQuery.WindowView {
        var _ppoi: String? = null
        var _windowviewangleSet: List<PremiseWindowViewQuery.WindowviewangleSet>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _ppoi = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The elements are not wrapped in nullable(), unlike the connection adapters, so
                // the list type holds no null entries.
                1 -> _windowviewangleSet = ViewAngleAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing windowviewangleSet makes `_windowviewangleSet!!` throw NullPointerException; a
        // missing ppoi stays null.
        return PremiseWindowViewQuery.WindowView(
            ppoi = _ppoi,
            windowviewangleSet = _windowviewangleSet!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseWindowViewQuery.WindowView
    ) {
        writePpoiWindow(writer, customScalarAdapters, value)
    }

    fun writePpoiWindow(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremiseWindowViewQuery.WindowView) {
        writer.name("ppoi")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ppoi)
        writer.name("windowviewangleSet")
        // Each element is written as an object through the same obj().list() chain used for
        // reading.
        ViewAngleAdapter.obj().list().toJson(writer, customScalarAdapters, value.windowviewangleSet)
    }
}
