package app.graphql.adapter

import app.graphql.queries.PremiseWindowViewQuery
import protocol.Adapter
import protocol.Adapters
import protocol.CustomScalarAdapters
import protocol.JsonReader
import protocol.JsonWriter

object PpoiWindowAdapter : Adapter<PremiseWindowViewQuery.PremiseWindowView> {
    private val RESPONSE_KEYS = listOf("ppoi", "windowviewangleSet")

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PremiseWindowViewQuery.PremiseWindowView {
        // Both fields start as null, so a key the loop never sees leaves its field unset.
        var _ppoi: String? = null
        var _windowviewangleSet: List<PremiseWindowViewQuery.WindowViewAngleSet?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _ppoi = Adapters.nullableString.read(reader, customScalarAdapters)
                // Elements go through notNull, so a null entry is not allowed here, unlike the
                // news and city edges.
                1 -> _windowviewangleSet = Adapters.list(Adapters.notNull(ViewAngleAdapter)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "windowviewangleSet" throws NullPointerException. A missing "ppoi" is allowed
        // and stays null.
        return PremiseWindowViewQuery.PremiseWindowView(
            ppoi = _ppoi,
            windowviewangleSet = _windowviewangleSet!!
        )
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseWindowViewQuery.PremiseWindowView
    ) {
        writePpoiWindow(writer, customScalarAdapters, value)
    }

    /**
     * Writes name/value pairs only, with no object start or end. The key order matches
     * RESPONSE_KEYS. ppoi is written as null when unset.
     */
    fun writePpoiWindow(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremiseWindowViewQuery.PremiseWindowView) {
        writer.name("ppoi")
        Adapters.nullableString.write(writer, customScalarAdapters, value.ppoi)
        writer.name("windowviewangleSet")
        Adapters.list(Adapters.notNull(ViewAngleAdapter)).write(writer, customScalarAdapters, value.windowviewangleSet)
    }
}
