/*
 * Describes a parameterless GraphQL query for the current city's name, id and slug. Apollo reads
 * the text through document(), sends no variables, and parses the reply with
 * CurrentCityDataAdapter into Data. In Data, currentCity may be null, while its three fields are
 * non-null strings.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.graphql.adapter.CurrentCityDataAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

class CurrentCityQuery : Query<CurrentCityQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun adapter(): Adapter<Data> = CurrentCityDataAdapter.obj()

    override fun id(): String = "4fe96bcff1699a2b4fd827c47841daada5f8cedec788705fb7781c35683e824d"

    override fun document(): String = queryText()

    /**
     * Instances carry no state, so equality depends only on the runtime class, and every
     * CurrentCityQuery equals every other one.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Builds a root field named data of type Query with no selections attached.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "CurrentCity"

    data class Data(val currentCity: CurrentCity?) : Query.Data

    data class CurrentCity(
        val name: String,
        val id: String,
        val slug: String,
    )

    companion object {
        fun queryText(): String =
            "query CurrentCity { currentCity { name id slug } }"
    }
}
