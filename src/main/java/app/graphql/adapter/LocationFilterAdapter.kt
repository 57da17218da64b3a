package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import protocol.Adapter
import protocol.Adapters
import protocol.CustomScalarAdapters
import protocol.JsonReader
import protocol.JsonWriter
import protocol.Optional

/**
 * Used only to send query variables. This type never appears in a response, so read always throws.
 */
object LocationFilterAdapter : Adapter<AllOfficesQuery> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllOfficesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllOfficesQuery) {
        writeFilter(writer, customScalarAdapters, value)
    }

    /**
     * Writes name/value pairs only, so the caller must open and close the JSON object. An Absent
     * field sends no key at all. A Present field always gets its key, even when it wraps null.
     */
    fun writeFilter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllOfficesQuery) {
        if (value.city is Optional.Present) {
            writer.name("city")
            Adapters.optional(Adapters.nullableString).write(writer, customScalarAdapters, value.city)
        }
        if (value.isCentral is Optional.Present) {
            writer.name("isCentral")
            Adapters.optional(Adapters.nullableBoolean).write(writer, customScalarAdapters, value.isCentral)
        }
        if (value.project is Optional.Present) {
            writer.name("project")
            Adapters.optional(Adapters.nullableString).write(writer, customScalarAdapters, value.project)
        }
    }
}
