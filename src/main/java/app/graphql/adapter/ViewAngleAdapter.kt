package app.graphql.adapter

import app.graphql.queries.PremiseWindowViewQuery
import protocol.Adapter
import protocol.Adapters
import protocol.CustomScalarAdapters
import protocol.JsonReader
import protocol.JsonWriter

object ViewAngleAdapter : Adapter<PremiseWindowViewQuery.WindowViewAngleSet> {
    private val RESPONSE_KEYS = listOf("angle")

    /**
     * "angle" is the only field and it is required. If the key never appears, the `!!` below
     * throws NullPointerException.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): PremiseWindowViewQuery.WindowViewAngleSet {
        var _angle: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Read with the non-null int adapter, so a null angle is not accepted here.
                0 -> _angle = Adapters.int.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return PremiseWindowViewQuery.WindowViewAngleSet(
            angle = _angle!!
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremiseWindowViewQuery.WindowViewAngleSet
) {
        writeAngle(writer, customScalarAdapters, value)
    }

    /**
     * Writes a single name/value pair with no object start or end.
     */
    fun writeAngle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremiseWindowViewQuery.WindowViewAngleSet) {
        writer.name("angle")
        Adapters.int.write(writer, customScalarAdapters, value.angle)
    }
}
