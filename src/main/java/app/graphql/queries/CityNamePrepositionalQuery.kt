/*
 * Describes a GraphQL query that takes an optional city id and returns that city's
 * namePrepositional string. Apollo gets the text from queryText(), writes the variables through
 * CityNamePrepositionalVariables, and reads the reply with CityAdapter into Data and City.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.graphql.adapter.CityAdapter
import app.graphql.adapter.CityNamePrepositionalVariables
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * As a data class, two queries holding equal id values compare equal. Optional lets a caller leave
 * id out or pass a value, and CityNamePrepositionalVariables decides how each case is written.
 */
data class CityNamePrepositionalQuery(val id: Optional<String?>) : Query<CityNamePrepositionalQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        CityNamePrepositionalVariables.write(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = CityAdapter.obj()

    override fun id(): String = "5414f19514341f901b4babf99ea55a4e77aaf72bc49c35abf3e3e9f112aa721c"

    override fun document(): String = queryText()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "CityNamePrepositional"

    /**
     * City is nullable, so Data can hold null when the response carries no city.
     */
    data class Data(val city: City?) : Query.Data

    data class City(
        val namePrepositional: String,
    )

    companion object {
        /**
         * The backslash stops Kotlin from treating $id as a string template, so the literal
         * GraphQL variable appears in the query text.
         */
        fun queryText(): String =
            "query CityNamePrepositional(\$id: String) { city(id: \$id) { namePrepositional } }"
    }
}
